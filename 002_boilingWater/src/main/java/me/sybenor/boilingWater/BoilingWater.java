/*
 * Spawns water-splash particles above cauldrons that have fire or lava directly beneath them, so
 * they look like they are boiling. A shared static list holds the known cauldrons. Block place and
 * break events add and remove entries. A repeating task draws particles for listed cauldrons and
 * adds any cauldron it finds near online players.
 */
package me.sybenor.boilingWater;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BoilingWater extends JavaPlugin implements Listener{
	/**
	 * Shared by the event handlers and the repeating task, which all run on the server's main
	 * thread.
	 */
	private static List<Block> cauldrons = new ArrayList<Block>();
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Built once and reused on every run of the task.
		final ParticleEffect boilEffect = new ParticleEffect(ParticleEffect.ParticleType.WATER_SPLASH, 0.02, 10, 0.15);
		
		// Starts at once and repeats every 5 server ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				for(Block block : cauldrons){
					if(block.getLocation().subtract(0,1,0).getBlock().getType() == Material.FIRE || 
							block.getLocation().subtract(0,1,0).getBlock().getType() == Material.LAVA||
							block.getLocation().subtract(0,1,0).getBlock().getType() == Material.STATIONARY_LAVA){
						// the block data is the cauldron's water level; particles rise with it
						if(block.getData() == 1){
							// At level 1 the particles appear 0.7 above the block base, centred by
							// the 0.5 offsets, and each further level adds 0.2. A cauldron with
							// data 0 gets no particles.
							boilEffect.sendToLocation(block.getLocation().add(0.5,0.7f,0.5));
						}else if(block.getData() == 2){
							boilEffect.sendToLocation(block.getLocation().add(0.5,0.9f,0.5));
						}else if(block.getData() == 3){
							boilEffect.sendToLocation(block.getLocation().add(0.5,1.1f,0.5));
						}
					}
				}
				// pick up cauldrons in a 20x20x20 area around each online player
				for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			         Location loc = player.getLocation();
			         // Moves to a corner so that x, y and z from 0 to 19 cover offsets -10 to +9
			         // on each axis.
			         loc.subtract(10,10,10);
			         for (double x = 0; x < 20; x++) {
			           for (double y = 0; y < 20; y++) {
			             for (double z = 0; z < 20; z++) {
			               loc.add(x, y, z);
			               if (loc.getBlock().getType() == Material.CAULDRON && cauldrons.contains(loc.getBlock()) == false) {
			                 cauldrons.add(loc.getBlock());
			               }
			               // Undoes the add, since loc is changed in place and must be back at the
			               // corner for the next offset.
			               loc.subtract(x, y, z);
			             }

			           }

			         }

			       }

			     }

			   }
			, 0l, 5l);
	}
	
	public void onDisable(){
		
	}
	
	@EventHandler
	 public void onPlaceBlock(BlockPlaceEvent event) {
	  	 Block block = event.getBlock();
	  	 if(block.getType() == Material.CAULDRON) cauldrons.add(block);
	 }
	 
	 @EventHandler
	 public void onBreakBlock(BlockBreakEvent event) {
	  	 Block block = event.getBlock();
	  	 // List.remove matches by equals, so this finds the entry added for the same block.
	  	 if(block.getType() == Material.CAULDRON) cauldrons.remove(block);
	 }
}
