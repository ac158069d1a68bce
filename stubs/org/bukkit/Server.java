// Stand-in for the Bukkit server that loads the plugin.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE", "*");
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    public final List<String> consoleCommands = new ArrayList<>();

    /**
     * Bukkit's Server is an interface. This constructor itself reads plugin.yml, creates the main
     * class, loads config.yml and calls onEnable.
     */
    public Server(File folder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.config = YamlConfiguration.loadConfiguration(new File(plugin.dataFolder, "config.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
        Bukkit.server = this;
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public CommandSender getConsoleSender() { return console; }
    public Player getPlayer(String name) { return players.get(name); }

    /**
     * Returns nothing, unlike Bukkit, which returns a boolean.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        if (sender == console)
            consoleCommands.add(line);
        System.out.println(sender.getName() + " > " + line);
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0]);
        if (command != null && !command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(command.usage.replace("<command>", words[0]));
    }

    /**
     * Has no Bukkit counterpart. join, as, move, drop, hit and quit act on the named player; any
     * other line runs as a console command.
     */
    public Event run(String line) throws Exception {
        String[] words = line.split(" ");
        Player player = getPlayer(words[words.length > 1 ? 1 : 0]);
        Event event = null;
        if (words[0].equals("join"))
            players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
        else if (words[0].equals("as"))
            dispatchCommand(player, line.split(" ", 3)[2]);
        else if (words[0].equals("move"))
            event = new PlayerMoveEvent(player, player.location, new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        else if (words[0].equals("drop"))
            event = new PlayerDropItemEvent(player);
        else if (words[0].equals("hit"))
            event = new EntityDamageByEntityEvent(player);
        else if (words[0].equals("quit"))
            event = new PlayerQuitEvent(player);
        else
            dispatchCommand(console, line);
        if (event == null)
            return null;
        pluginManager.callEvent(event);
        if (event instanceof PlayerMoveEvent)
            player.location = ((PlayerMoveEvent) event).getTo();
        if (event instanceof PlayerQuitEvent)
            players.remove(words[1]);
        System.out.println("cancelled " + event.isCancelled() + ", at " + player.location);
        return event;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
            try {
                server.run(in.nextLine());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
    }
}
