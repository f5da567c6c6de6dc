/*
 * Starts the plugin. On enable it logs the name and version, binds the betterelytra command,
 * registers the listeners, adds the fuel and slime recipes, then starts the heat and fuel-particle
 * repeating tasks; on disable it only logs. The listeners and tasks share state through static
 * fields, not through this class.
 */
package mas.lumios;

import java.util.logging.Logger;

import mas.lumios.commands.Handler_betterelytra;
import mas.lumios.deathMsg.OverHeatDeath;
import mas.lumios.fuel.CraftFuel;
import mas.lumios.fuel.FuelParticle;
import mas.lumios.fuel.UseFuel;
import mas.lumios.heatManager.Cooler;
import mas.lumios.heatManager.HeatMan;
import mas.lumios.launch.LaunchPlayer;
import mas.lumios.weapon.FireArrow;
import mas.lumios.weapon.FireFireCharge;
import mas.lumios.weapon.FireSlime;
import mas.lumios.weapon.craftWeapon.CraftSlime;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    @Override
	public void onEnable()
	{
		PluginDescriptionFile pdFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdFile.getName() + " has been enabled! [Version " + pdFile.getVersion() + "]");
		
		// registerEvents must run before HeatMan.Heat and FuelParticle.particle, because it fills
		// their static pl field, which both pass to the scheduler as the owning plugin.
		registerCommands();
		registerEvents();
		registerCrafting();
		HeatMan.Heat();
		FuelParticle.particle();
		
		
	}
	
	 private void registerCrafting()
	{
		CraftFuel.Craft();
		CraftSlime.Craft();
		
		
	}

	@Override
	public void onDisable()
	{
		PluginDescriptionFile pdFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdFile.getName() + " has been disabled!");
	}
	
	// Commands
	private void registerCommands()
	{
		// getCommand returns null when the name is missing from the plugin description, so this
		// name must match that entry.
		getCommand("betterelytra").setExecutor(new Handler_betterelytra());
	}
	
	// Register Events
	private void registerEvents()
	{
		HeatMan.pl = this;
		FuelParticle.pl = this;
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new LaunchPlayer(this), this);
		pm.registerEvents(new UseFuel(this), this);
		pm.registerEvents(new OverHeatDeath(), this);
		pm.registerEvents(new FireArrow(this), this);
		pm.registerEvents(new FireFireCharge(this), this);
		pm.registerEvents(new FireSlime(this), this);
		pm.registerEvents(new Cooler(this), this);
	}
	

}
