// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_11_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class CraftServer implements Server {

	public final List<String> shown = new ArrayList<>();
	private final CraftWorld world = new CraftWorld("world");
	private final List<CraftPlayer> players = new ArrayList<>();
	private final PluginManager pluginManager = new SimplePluginManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final List<Recipe> recipes = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			show("message CONSOLE: %s", message);
		}
	};
	private JavaPlugin plugin;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	// Every effect a player would see becomes one line
	public static void show(String format, Object... args) {
		String line = String.format(Locale.ROOT, format, args);
		System.out.println(line);
		((CraftServer) Bukkit.getServer()).shown.add(line);
	}

	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet())
			commands.put(command.getKey(), new PluginCommand(String.valueOf(command.getValue().get("usage"))));
		// Unlike the real server, which loads plugin jars, this builds the one main class named in
		// plugin.yml on the classpath and enables it at once.
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description);
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		plugin.onDisable();
		scheduler.cancelTasks(plugin);
	}

	public CraftPlayer addPlayer(String name) {
		CraftPlayer player = new CraftPlayer(name, new Location(world, 0.5, 1, 0.5, 0, 0));
		players.add(player);
		world.entities.add(player);
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			scheduler.tick();
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CraftScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	@Override
	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		PluginCommand command = commands.get(args[0]);
		// Unlike the real server, an unknown command sends no message here and just gives false.
		return command != null && command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
