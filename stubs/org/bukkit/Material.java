// Stand-in for Bukkit's Material: a few blocks and items by their 1.8 names.
package org.bukkit;

public enum Material {

	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAPLING, BEDROCK, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, SAND,
	GRAVEL, GOLD_ORE, IRON_ORE, COAL_ORE, LOG, LEAVES, GLASS, WOOL, GOLD_BLOCK, IRON_BLOCK, TNT, BOOKSHELF, OBSIDIAN,
	TORCH, FIRE, CHEST, DIAMOND_ORE, DIAMOND_BLOCK, WORKBENCH, FURNACE, ICE, SNOW_BLOCK, ENDER_CHEST, FLINT_AND_STEEL,
	APPLE, BOW, ARROW, COAL, DIAMOND, IRON_INGOT, GOLD_INGOT, IRON_SWORD, DIAMOND_SWORD, DIAMOND_PICKAXE, STICK,
	BREAD, BUCKET, WATER_BUCKET, LAVA_BUCKET, MILK_BUCKET, COOKED_BEEF, EXPLOSIVE_MINECART;

	/** The material of that name, ignoring case, with spaces or dashes for underscores; null if none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replaceAll("[ -]", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}
