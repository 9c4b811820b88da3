// Stand-in for Bukkit's PlayerInventory: what a player carries.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory(String title) { super(title); }

}
