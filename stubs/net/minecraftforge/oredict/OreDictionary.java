// Stand-in for Forge's OreDictionary: a live list of stacks under each ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

    public static ArrayList<ItemStack> getOres(String name) {
        if (!ores.containsKey(name)) ores.put(name, new ArrayList<ItemStack>());
        return ores.get(name);
    }

    /**
     * Only appends; Forge's registerOre also posts an OreRegisterEvent.
     */
    public static void registerOre(String name, ItemStack ore) { getOres(name).add(ore); }
}
