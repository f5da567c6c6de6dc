// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public interface LivingEntity extends Entity {

	Location getEyeLocation();

	double getHealth();

	void setHealth(double health);

	void damage(double amount);

	AttributeInstance getAttribute(Attribute attribute);

	boolean isGliding();

	void setGliding(boolean gliding);
}
