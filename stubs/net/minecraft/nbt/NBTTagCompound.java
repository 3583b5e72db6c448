// Stand-in for Minecraft's NBTTagCompound: integer tags by name.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound {
    /**
     * Integers only; Minecraft's compound holds tags of every NBT type.
     */
    private final Map<String, Integer> tags = new TreeMap<String, Integer>();

    public int getInteger(String key) { return tags.containsKey(key) ? tags.get(key) : 0; }

    public void setInteger(String key, int value) { tags.put(key, value); }

    public String toString() { return tags.toString(); }
}
