/*
 * Registers a shaped recipe with the server that yields four slime balls named Explosive Slime in
 * yellow.
 */
package mas.lumios.weapon.craftWeapon;

import mas.lumios.ItemConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CraftSlime {

	public static void Craft()
	{
		
		//Items
		ItemStack item = new ItemStack(Material.SLIME_BALL, 4);
		//Item Name
		ItemConfiguration.nameItem(item, ChatColor.YELLOW + "Explosive Slime");
				
		//Recipe
		ShapedRecipe slime = new ShapedRecipe(item);
				// A plus shape: TNT in the centre, a slime ball on each side, and the corners
				// empty.
				slime.shape(" 1 ", "121", " 1 ");
				slime.setIngredient('1', Material.SLIME_BALL);
				slime.setIngredient('2', Material.TNT);
				Bukkit.getServer().addRecipe(slime);
	}
}
