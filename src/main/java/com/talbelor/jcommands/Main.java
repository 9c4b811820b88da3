/*
 * Bukkit plugin entry point that wires the whole plugin together. On enable it publishes itself in
 * the static plugin field, loads config.yml with defaults, migrates the old nested layout, loads
 * warps and makes sure the per-player folder exists. It then binds every command name to its
 * executor, registers the two listeners, and runs player-data conversion, startup stats, metrics
 * and an optional version check. On disable it rewrites each online player's YAML file, and
 * readableProfile turns the nanosecond timings of both phases into short text for the shared,
 * hand-prefixed logger.
 */
package com.talbelor.jcommands;

import com.talbelor.jcommands.commands.CommandAdmins;
import com.talbelor.jcommands.commands.CommandAdventure;
import com.talbelor.jcommands.commands.CommandAfk;
import com.talbelor.jcommands.commands.CommandBack;
import com.talbelor.jcommands.commands.CommandBan;
import com.talbelor.jcommands.commands.CommandBanned;
import com.talbelor.jcommands.commands.CommandBoom;
import com.talbelor.jcommands.commands.CommandBroadcast;
import com.talbelor.jcommands.commands.CommandBurn;
import com.talbelor.jcommands.commands.CommandClear;
import com.talbelor.jcommands.commands.CommandCountmobs;
import com.talbelor.jcommands.commands.CommandCreative;
import com.talbelor.jcommands.commands.CommandDay;
import com.talbelor.jcommands.commands.CommandDisappear;
import com.talbelor.jcommands.commands.CommandEnderchest;
import com.talbelor.jcommands.commands.CommandExtinguish;
import com.talbelor.jcommands.commands.CommandFeed;
import com.talbelor.jcommands.commands.CommandFly;
import com.talbelor.jcommands.commands.CommandFreeze;
import com.talbelor.jcommands.commands.CommandFullheal;
import com.talbelor.jcommands.commands.CommandGamemode;
import com.talbelor.jcommands.commands.CommandGetuuid;
import com.talbelor.jcommands.commands.CommandGod;
import com.talbelor.jcommands.commands.CommandHeal;
import com.talbelor.jcommands.commands.CommandHome;
import com.talbelor.jcommands.commands.CommandInv;
import com.talbelor.jcommands.commands.CommandIp;
import com.talbelor.jcommands.commands.CommandItem;
import com.talbelor.jcommands.commands.CommandJcommands;
import com.talbelor.jcommands.commands.CommandKick;
import com.talbelor.jcommands.commands.CommandKickall;
import com.talbelor.jcommands.commands.CommandKill;
import com.talbelor.jcommands.commands.CommandKillall;
import com.talbelor.jcommands.commands.CommandLastlogin;
import com.talbelor.jcommands.commands.CommandLocation;
import com.talbelor.jcommands.commands.CommandMessage;
import com.talbelor.jcommands.commands.CommandModerators;
import com.talbelor.jcommands.commands.CommandMute;
import com.talbelor.jcommands.commands.CommandNight;
import com.talbelor.jcommands.commands.CommandNuke;
import com.talbelor.jcommands.commands.CommandPing;
import com.talbelor.jcommands.commands.CommandPut;
import com.talbelor.jcommands.commands.CommandRam;
import com.talbelor.jcommands.commands.CommandReappear;
import com.talbelor.jcommands.commands.CommandSavedata;
import com.talbelor.jcommands.commands.CommandServerwebsite;
import com.talbelor.jcommands.commands.CommandSethome;
import com.talbelor.jcommands.commands.CommandSetspawn;
import com.talbelor.jcommands.commands.CommandSmite;
import com.talbelor.jcommands.commands.CommandSpawn;
import com.talbelor.jcommands.commands.CommandSpawnmob;
import com.talbelor.jcommands.commands.CommandStarve;
import com.talbelor.jcommands.commands.CommandStorm;
import com.talbelor.jcommands.commands.CommandSuicide;
import com.talbelor.jcommands.commands.CommandSun;
import com.talbelor.jcommands.commands.CommandSurvival;
import com.talbelor.jcommands.commands.CommandThunder;
import com.talbelor.jcommands.commands.CommandTp;
import com.talbelor.jcommands.commands.CommandTp2p;
import com.talbelor.jcommands.commands.CommandTpall;
import com.talbelor.jcommands.commands.CommandTpc;
import com.talbelor.jcommands.commands.CommandTphere;
import com.talbelor.jcommands.commands.CommandUnban;
import com.talbelor.jcommands.commands.CommandUnfreeze;
import com.talbelor.jcommands.commands.CommandUngod;
import com.talbelor.jcommands.commands.CommandUnmute;
import com.talbelor.jcommands.commands.CommandWorkbench;
import com.talbelor.jcommands.commands.warp.CommandDelwarp;
import com.talbelor.jcommands.commands.warp.CommandEditwarp;
import com.talbelor.jcommands.commands.warp.CommandImportwarps;
import com.talbelor.jcommands.commands.warp.CommandSetwarp;
import com.talbelor.jcommands.commands.warp.CommandTogglewarp;
import com.talbelor.jcommands.commands.warp.CommandWarp;
import com.talbelor.jcommands.commands.warp.CommandWarplist;
import com.talbelor.jcommands.events.BlockListener;
import com.talbelor.jcommands.events.PlayerListener;
import com.talbelor.jcommands.settings.MetricsLite;
import com.talbelor.jcommands.settings.PlayerData;
import com.talbelor.jcommands.settings.Stats;
import com.talbelor.jcommands.settings.Update;
import com.talbelor.jcommands.settings.WarpConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates one instance of this JavaPlugin subclass and calls onEnable and onDisable on
 * it; the static plugin field below exposes that instance to other classes.
 */
public class Main extends JavaPlugin {
    
    /**
     * Assigned at the very start of onEnable, so it stays null until the plugin has been enabled
     * at least once.
     */
    public static Main plugin;
    
    /**
     * Turns a nanosecond duration into text: it truncates to milliseconds, then divides by each
     * step of metric while the value is still larger than that step. For example, 7,200,000,000 ns
     * is 7,200,000 ms, then 7200 s, then 120 m, then 2 hr, and 2 is not above 24, so the result is
     * "2 hrs".
     */
    public static String readableProfile(long time) {

        // metric[i] is the divisor that takes a count in units[i] to units[i+1], which is why
        // units holds one label more than metric has divisors.
        final String[] units = new String[] { "ms", "s", "m", "hr", "day", "week", "mnth", "yr" };
        final int[] metric = new int[] { 1000, 60, 60, 24, 7, 30, 12 };

        // The conversion truncates, so 1,999,999 ns becomes 1 ms, and anything under a millisecond
        // prints as "0 ms".
        long current = TimeUnit.MILLISECONDS.convert(time, TimeUnit.NANOSECONDS);

        int i = 0;
        // The comparison is strict and the division is integer, so exactly 1000 ms stays "1000 ms"
        // while 1999 ms drops its remainder and becomes "1 s".
        for(; current > metric[i]; current/=metric[i], i++);

        // The extra "s" is added only when the unit index is above 1 (minutes and longer) and the
        // count is above 1, so milliseconds and seconds are never pluralised this way.
        return current + " " + units[i] + (current > 1 && i > 1 ? "s" : "");

    }
    
    /**
     * This is the shared server logger named "Minecraft" rather than the plugin's own logger,
     * which is why every message through it carries the "[jCommands]" prefix written by hand.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    
    @Override
    public void onDisable() {
        
        // Taken before the save loop so that the disable time logged at the end covers all player
        // saves.
        final long startTime = System.nanoTime();
        
        // Taken once, before the loop, so each per-player "Saved" message reports the time elapsed
        // since the first save began, not the time for that player alone.
        final long saveStartTime = System.nanoTime();
            
        // With no players online the body never runs, and no save messages are logged at all.
        for(Player online : Bukkit.getOnlinePlayers()) {

            // Same folder and UUID naming as PlayerData, so the file is the player's own.
            final File file = new File("plugins" + File.separator + "jCommands" + File.separator + "players" + File.separator + online.getUniqueId() + ".yml");
                            
            // The file is read into a configuration and then written straight back; nothing in it
            // is changed between the load and the save.
            final FileConfiguration config = YamlConfiguration.loadConfiguration(file);

            // Sits inside the loop, so this line and the "Saved" line below are logged once per
            // online player.
            logger.info("[jCommands] Saving all online players' configs.");
            
            try {
                // A failed write is printed as a stack trace, and the loop goes on to the next
                // player without stopping the shutdown.
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            final long saveEndTime = System.nanoTime();

            final long saveDuration = (saveEndTime - saveStartTime);

            logger.info("[jCommands] Saved all online players' configs (" + readableProfile(saveDuration) + ").");
            
        }
        
        final long endTime = System.nanoTime();

        final long duration = (endTime - startTime);

        // Name and version come from the plugin's description file (plugin.yml), so the log line
        // follows whatever that file declares.
        final PluginDescriptionFile pdfFile = this.getDescription();

        logger.info("[jCommands] " + pdfFile.getName() + " v" + pdfFile.getVersion() + " disabled (" + readableProfile(duration) + ")");
        
    }
    
    @Override
    public void onEnable() {
        
        final long startTime = System.nanoTime();
        
        // Set first so that any code reached later in this method through Main.plugin finds this
        // instance instead of null.
        plugin = this;
        
        logger.info("[jCommands] Loading config.yml");
        
        // The returned configuration is discarded; the call is made so that config.yml gets loaded
        // from disk before defaults are added.
        getConfig();
        // Defaults are added and saved before conversion, so even a brand-new install has every
        // top-level key on disk.
        addOptionsForConfig();
        
        logger.info("[jCommands] Loaded config.yml");
        
        // Runs after the defaults are saved, so the values migrated from a legacy file overwrite
        // the defaults that were just copied in for the same keys.
        convertConfig();
        
        logger.info("[jCommands] Loading warps.yml");
        
        // Warps are loaded before the warp commands are bound further down in getCommands.
        WarpConfig.loadWarps();
        
        logger.info("[jCommands] Loaded warps.yml");
        
        //Create the players directory
        try{
            // The same folder that onDisable and the per-player files use; it is created here so
            // those files have somewhere to go.
            File playersFolder = new File("plugins" + File.separator + "jCommands" + File.separator + "players");
            if(!playersFolder.exists()) {
                // mkdirs also creates the jCommands parent folder if it is missing; the
                // SecurityException below arises only when a security manager refuses file access.
                playersFolder.mkdirs();
                logger.info("[jCommands] Successfully created the 'players' folder.");
            }
        }catch(SecurityException e) {
            logger.severe("[jCommands] Failed to create the 'players' folder.");
        }
        
        // Commands are bound before the listeners are registered; both steps happen after the
        // config and warps are ready.
        getCommands();
        registerEvents();

        // The flag passed in comes from config.yml, where addOptionsForConfig gives it a default
        // of false.
        PlayerData.convertAll(getConfig().getBoolean("Converted player files")); // convert PlayerData
        Stats.sendStartUpStats(); // send the startup stats

        try{
            // An IOException from setting up or starting metrics is swallowed, so enabling goes on
            // without metrics.
            MetricsLite metrics = new MetricsLite(this);
            metrics.start(); // start the metrics
        }catch(IOException ex) {}
        
        // The check runs only when it is enabled and the key differs, ignoring case, from the
        // placeholder text that addOptionsForConfig writes as the default.
        if(getConfig().getBoolean("Plugin.Version Checker.Enabled")) {
            // An untouched config still holds the placeholder, so it falls into the else branch
            // and only logs instructions.
            if(!getConfig().getString("Plugin.Version Checker.API Key").equalsIgnoreCase("Enter your API Key - https://dev.bukkit.org/home/servermods-apikey/")){
                logger.info("[jCommands] [VERSION CHECKER] Finding the latest version of jCommands.");
                new Update(36660 /* The project ID*/, getConfig().getString("Plugin.Version Checker.API Key") /* The API key */);
            }else{
                logger.info("[jCommands] [VERSION CHECKER] Please enter your API Key which can be found here: https://dev.bukkit.org/home/servermods-apikey/");
                logger.info("[jCommands] [VERSION CHECKER] If you don't have a BukkitDev account, then disable the version checker in the config.");
            }
        }
        
        // Measured after every step above, including starting the version check, so the enable
        // time logged below covers all of onEnable.
        final long endTime = System.nanoTime();

        final long duration = (endTime - startTime);

        final PluginDescriptionFile pdfFile = this.getDescription();

        logger.info("[jCommands] " + pdfFile.getName() + " v" + pdfFile.getVersion() + " enabled (" + readableProfile(duration) + ")");
        
    }
    
    /**
     * Registers one instance of each listener with the server's plugin manager; the log line comes
     * after both registrations.
     */
    public void registerEvents() {
        
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new PlayerListener(), this);
        pm.registerEvents(new BlockListener(), this);
        
        logger.info("[jCommands] Initializing Events.");
        
    }
    
    /**
     * Binds each command name to a new executor through the two-argument getCommand below. Note
     * that "gm" is bound to the gamemode executor. The first log line is written after the general
     * commands, and the warp commands are bound afterwards under their own log line.
     */
    public void getCommands() {
        
        getCommand("admins", new CommandAdmins());
        getCommand("adventure", new CommandAdventure());
        getCommand("afk", new CommandAfk());
        getCommand("back", new CommandBack());
        getCommand("ban", new CommandBan());
        getCommand("banned", new CommandBanned());
        getCommand("boom", new CommandBoom());
        getCommand("broadcast", new CommandBroadcast());
        getCommand("burn", new CommandBurn());
        getCommand("clear", new CommandClear());
        getCommand("countmobs", new CommandCountmobs());
        getCommand("creative", new CommandCreative());
        getCommand("day", new CommandDay());
        getCommand("disappear", new CommandDisappear());
        getCommand("enderchest", new CommandEnderchest());
        getCommand("extinguish", new CommandExtinguish());
        getCommand("feed", new CommandFeed());
        getCommand("fly", new CommandFly());
        getCommand("freeze", new CommandFreeze());
        getCommand("fullheal", new CommandFullheal());
        getCommand("gm", new CommandGamemode());
        getCommand("getuuid", new CommandGetuuid());
        getCommand("god", new CommandGod());
        getCommand("heal", new CommandHeal());
        getCommand("home", new CommandHome());
        getCommand("inv", new CommandInv());
        getCommand("ip", new CommandIp());
        getCommand("item", new CommandItem());
        getCommand("jcommands", new CommandJcommands());
        getCommand("kick", new CommandKick());
        getCommand("kickall", new CommandKickall());
        getCommand("kill", new CommandKill());
        getCommand("killall", new CommandKillall());
        getCommand("lastlogin", new CommandLastlogin());
        getCommand("location", new CommandLocation());
        getCommand("message", new CommandMessage());
        getCommand("moderators", new CommandModerators());
        getCommand("mute", new CommandMute());
        getCommand("night", new CommandNight());
        getCommand("nuke", new CommandNuke());
        getCommand("ping", new CommandPing());
        getCommand("put", new CommandPut());
        getCommand("ram", new CommandRam());
        getCommand("reappear", new CommandReappear());
        getCommand("savedata", new CommandSavedata());
        getCommand("serverwebsite", new CommandServerwebsite());
        getCommand("sethome", new CommandSethome());
        getCommand("setspawn", new CommandSetspawn());
        getCommand("smite", new CommandSmite());
        getCommand("spawn", new CommandSpawn());
        getCommand("spawnmob", new CommandSpawnmob());
        getCommand("starve", new CommandStarve());
        getCommand("storm", new CommandStorm());
        getCommand("suicide", new CommandSuicide());
        getCommand("sun", new CommandSun());
        getCommand("survival", new CommandSurvival());
        getCommand("thunder", new CommandThunder());
        getCommand("tp", new CommandTp());
        getCommand("tp2p", new CommandTp2p());
        getCommand("tpall", new CommandTpall());
        getCommand("tpc", new CommandTpc());
        getCommand("tphere", new CommandTphere());
        getCommand("unban", new CommandUnban());
        getCommand("unfreeze", new CommandUnfreeze());
        getCommand("ungod", new CommandUngod());
        getCommand("unmute", new CommandUnmute());
        getCommand("workbench", new CommandWorkbench());
        
        logger.info("[jCommands] Initializing Commands.");
        
        getCommand("delwarp", new CommandDelwarp());
        getCommand("editwarp", new CommandEditwarp());
        getCommand("importwarps", new CommandImportwarps());
        getCommand("setwarp", new CommandSetwarp());
        getCommand("togglewarp", new CommandTogglewarp());
        getCommand("warp", new CommandWarp());
        getCommand("warplist", new CommandWarplist());
        
        logger.info("[jCommands] Initializing Warp Commands.");
        
    }
    
    /**
     * This two-argument overload sits beside the inherited one-argument JavaPlugin.getCommand.
     * getPluginCommand returns null for a name that plugin.yml does not declare, so every name
     * passed here must be declared, or setExecutor throws and the exception propagates out of
     * onEnable.
     */
    public void getCommand(String command, CommandExecutor commandexecutor) {
        Bukkit.getServer().getPluginCommand(command).setExecutor(commandexecutor);
    }
    
    public void addOptionsForConfig() {
        
        // addDefault only registers in-memory defaults; the copyDefaults and saveConfig calls at
        // the end of this method are what make them appear in the file.
        getConfig().addDefault("Converted player files", false);
        getConfig().addDefault("Import.jWarps warps.Perform", false);
        getConfig().addDefault("Import.jWarps warps.Completed", false);
        getConfig().addDefault("Join message", true);
        getConfig().addDefault("Server.Website", "http://www.example.com/");
        getConfig().addDefault("Plugin.Send Stats", true);
        getConfig().addDefault("Plugin.Version Checker.Enabled", true);
        getConfig().addDefault("Plugin.Version Checker.API Key", "Enter your API Key - https://dev.bukkit.org/home/servermods-apikey/");
        // The default is stored as an integer 0, while convertConfig writes a migrated delay as a
        // double.
        getConfig().addDefault("Warps.Teleport Delay", 0);
        getConfig().addDefault("Ban Message", "The Ban Hammer has Spoken");
        getConfig().addDefault("Broadcast bans", false);
        getConfig().addDefault("Kick Message", "You've been kicked from the server");
        getConfig().addDefault("Broadcast kicks", false);
        getConfig().addDefault("Log all commands", false);
        getConfig().addDefault("Log all of jCommands commands", true);
        getConfig().addDefault("Player.No join message", false);
        getConfig().addDefault("Player.No quit message", false);
        getConfig().addDefault("Player.Remove fly on leave", false);
        getConfig().addDefault("Player.Remove god mode on leave", false);
        getConfig().addDefault("Player.Remove freeze on leave", false);
        getConfig().addDefault("Player.Remove mute on leave", false);
        getConfig().addDefault("Protection.Prevent.Fire Spread", false);
        getConfig().addDefault("Protection.Prevent.Placing.Bedrock", false);
        getConfig().addDefault("Protection.Prevent.Placing.Fire", false);
        getConfig().addDefault("Protection.Prevent.Placing.Flint and Steel", false);
        getConfig().addDefault("Protection.Prevent.Placing.Ice", false);
        getConfig().addDefault("Protection.Prevent.Placing.Lava", false);
        getConfig().addDefault("Protection.Prevent.Placing.Stationary Lava", false);
        getConfig().addDefault("Protection.Prevent.Placing.Lava Buckets", false);
        getConfig().addDefault("Protection.Prevent.Placing.Obsidian", false);
        getConfig().addDefault("Protection.Prevent.Placing.TnT", false);
        getConfig().addDefault("Protection.Prevent.Placing.TnT Carts", false);
        getConfig().addDefault("Protection.Prevent.Placing.Water", false);
        getConfig().addDefault("Protection.Prevent.Placing.Stationary Water", false);
        getConfig().addDefault("Protection.Prevent.Placing.Water Buckets", false);
        
        // With copyDefaults on, saving writes a default only where the key is missing, so values
        // the server owner has already set are kept.
        getConfig().options().copyDefaults(true); // copy the default options
        saveConfig();
        
    }
    
    /**
     * Migrates the old layout, where every key sat under a top-level "jCommands" section, to the
     * same keys at the top level. Only the presence of "jCommands.Join message" triggers it; if
     * that key is absent, nothing moves, even when other legacy keys exist.
     */
    public void convertConfig() {
        
        if(getConfig().get("jCommands.Join message") != null) {

            // These messages go through the plugin's own logger rather than the shared logger
            // field, so they carry no hand-written "[jCommands]" prefix.
            getLogger().info("Starting to convert the config...");

            // All thirty-two legacy values are read into locals before anything is removed,
            // because the whole section is deleted at the end. A legacy key that is missing reads
            // as false, null or 0.0, and that value is what gets written to the new key.
            boolean joinMessage = getConfig().getBoolean("jCommands.Join message");
            String serverWebsite = getConfig().getString("jCommands.Server.Website");
            boolean plSendStats = getConfig().getBoolean("jCommands.Plugin.Send Stats");
            boolean plVersionChecker = getConfig().getBoolean("jCommands.Plugin.Version Checker.Enabled");
            String plVersionCheckerAPIKey = getConfig().getString("jCommands.Plugin.Version Checker.API Key");
            // Read as a double, so a legacy delay of 3 is written back as 3.0.
            double warpTpDelay = getConfig().getDouble("jCommands.Warps.Teleport Delay");
            String banMsg = getConfig().getString("jCommands.Ban Message");
            boolean broadcastBans = getConfig().getBoolean("jCommands.Broadcast bans");
            String kickMsg = getConfig().getString("jCommands.Kick Message");
            boolean broadcastKicks = getConfig().getBoolean("jCommands.Broadcast kicks");
            boolean logAllCmds = getConfig().getBoolean("jCommands.Log all commands");
            boolean logAlljCCmds = getConfig().getBoolean("jCommands.Log all of jCommands commands");
            boolean pNoJoinMsg = getConfig().getBoolean("jCommands.Player.No join message");
            boolean pNoQuitMsg = getConfig().getBoolean("jCommands.Player.No quit message");
            boolean pRemoveFly = getConfig().getBoolean("jCommands.Player.Remove fly on leave");
            boolean pRemoveGod = getConfig().getBoolean("jCommands.Player.Remove god mode on leave");
            boolean pRemoveFreeze = getConfig().getBoolean("jCommands.Player.Remove freeze on leave");
            boolean pRemoveMute = getConfig().getBoolean("jCommands.Player.Remove mute on leave");
            boolean proPreFireSpread = getConfig().getBoolean("jCommands.Protection.Prevent.Fire Spread");
            boolean proPrePlacingBedrock = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Bedrock");
            boolean proPrePlacingFire = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Fire");
            boolean proPrePlacingFS = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Flint and Steel");
            boolean proPrePlacingIce = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Ice");
            boolean proPrePlacingLava = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Lava");
            boolean proPrePlacingSLava = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Stationary Lava");
            boolean proPrePlacingLavaB = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Lava Buckets");
            boolean proPrePlacingObsidian = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Obsidian");
            boolean proPrePlacingTNT = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.TnT");
            boolean proPrePlacingTNTC = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.TnT Carts");
            boolean proPrePlacingWater = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Water");
            boolean proPrePlacingSWater = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Stationary Water");
            boolean proPrePlacingWaterB = getConfig().getBoolean("jCommands.Protection.Prevent.Placing.Water Buckets");

            // The new top-level keys are written eight at a time, and each progress line marks
            // another eight of the thirty-two.
            getConfig().set("Join message", joinMessage);
            getConfig().set("Server.Website", serverWebsite);
            getConfig().set("Plugin.Send Stats", plSendStats);
            getConfig().set("Plugin.Version Checker.Enabled", plVersionChecker);
            getConfig().set("Plugin.Version Checker.API Key", plVersionCheckerAPIKey);
            getConfig().set("Warps.Teleport Delay", warpTpDelay);
            getConfig().set("Ban Message", banMsg);
            getConfig().set("Broadcast bans", broadcastBans);

            getLogger().info("Config conversion at 25%");

            getConfig().set("Kick Message", kickMsg);
            getConfig().set("Broadcast kicks", broadcastKicks);
            getConfig().set("Log all commands", logAllCmds);
            getConfig().set("Log all of jCommands commands", logAlljCCmds);
            getConfig().set("Player.No join message", pNoJoinMsg);
            getConfig().set("Player.No quit message", pNoQuitMsg);
            getConfig().set("Player.Remove fly on leave", pRemoveFly);
            getConfig().set("Player.Remove god mode on leave", pRemoveGod);

            getLogger().info("Config conversion at 50%");

            getConfig().set("Player.Remove freeze on leave", pRemoveFreeze);
            getConfig().set("Player.Remove mute on leave", pRemoveMute);
            getConfig().set("Protection.Prevent.Fire Spread", proPreFireSpread);
            getConfig().set("Protection.Prevent.Placing.Bedrock", proPrePlacingBedrock);
            getConfig().set("Protection.Prevent.Placing.Fire", proPrePlacingFire);
            getConfig().set("Protection.Prevent.Placing.Flint and Steel", proPrePlacingFS);
            getConfig().set("Protection.Prevent.Placing.Ice", proPrePlacingIce);
            getConfig().set("Protection.Prevent.Placing.Lava", proPrePlacingLava);

            getLogger().info("Config conversion at 75%");

            getConfig().set("Protection.Prevent.Placing.Stationary Lava", proPrePlacingSLava);
            getConfig().set("Protection.Prevent.Placing.Lava Buckets", proPrePlacingLavaB);
            getConfig().set("Protection.Prevent.Placing.Obsidian", proPrePlacingObsidian);
            getConfig().set("Protection.Prevent.Placing.TnT", proPrePlacingTNT);
            getConfig().set("Protection.Prevent.Placing.TnT Carts", proPrePlacingTNTC);
            getConfig().set("Protection.Prevent.Placing.Water", proPrePlacingWater);
            getConfig().set("Protection.Prevent.Placing.Stationary Water", proPrePlacingSWater);
            getConfig().set("Protection.Prevent.Placing.Water Buckets", proPrePlacingWaterB);
            // Setting the section to null deletes it along with every legacy key, so on the next
            // start the trigger check fails and the conversion does not run again.
            getConfig().set("jCommands", null);
            // The in-memory config already holds the migrated values, so later getConfig reads in
            // onEnable see them; the save makes the new layout persist on disk.
            saveConfig();
            getLogger().info("Finished converting the config.");
            
        }
        
    }
    
}
