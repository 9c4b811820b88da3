// Stand-in for Bukkit's Inventory: a named list of item stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Server;

public class Inventory {

	private final String title;
	private final List<ItemStack> items = new ArrayList<>();

	public Inventory(String title) { this.title = title; }

	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		items.addAll(Arrays.asList(stacks));
		Server.print("Given " + Arrays.toString(stacks) + " into " + title);
		// Always empty, because there is no size limit here, while Bukkit returns what did not
		// fit.
		return new HashMap<>();
	}

	public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }

	public void clear() {
		items.clear();
		Server.print(title + " cleared");
	}

	@Override
	public String toString() { return title; }

}
