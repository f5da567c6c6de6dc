/*
 * Adds a shaped recipe that yields 3 fireworks named Elytra Fuel in yellow; UseFuel accepts only
 * items with exactly that colored name.
 */
package mas.lumios.fuel;

import mas.lumios.ItemConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CraftFuel {

	public static void Craft()
	{
		
		//Items
		ItemStack item = new ItemStack(Material.FIREWORK, 3);
		//Item Name
		ItemConfiguration.nameItem(item, ChatColor.YELLOW + "Elytra Fuel");
				
		//Recipe
		ShapedRecipe fuel = new ShapedRecipe(item);
				// Coal goes in the four edge slots around one FIREBALL in the center, and the
				// corners stay empty.
				fuel.shape(" 1 ", "121", " 1 ");
				fuel.setIngredient('1', Material.COAL);
				fuel.setIngredient('2', Material.FIREBALL);
				Bukkit.getServer().addRecipe(fuel);
	}
}
