/*
 * Lowers the GT matter fabricator's static cost and converts saved machine progress to it.
 * configure requires the static rate to still be LEGACY_RATE before setting RATE. save stamps RATE
 * into a machine's NBT under KEY, and load reads that stamp back and rescales two progress fields
 * by RATE / stamp.
 */
package unnamed;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;

public class FZOGTMatterBalance {
    public static final int RATE = 300_000;
    public static final int LEGACY_RATE = 16_666_666;
    private static final String KEY = "FZOMatterRate";
    public static void configure() throws Exception {
        Class<?> c = Class.forName("gregtechmod.common.tileentities.GT_TileEntity_Matterfabricator");
        int current = c.getField("sMatterFabricationRate").getInt(null);
        if (current != LEGACY_RATE) throw new IllegalStateException("Unexpected configured matter rate: " + current);
        c.getField("sMatterFabricationRate").setInt(null, RATE);
        System.out.println("[FZO GT Matter] Runtime cost 300000 EU; registered recipes preserved; saved progress migrated proportionally");
    }
    public static void load(Object machine, NBTTagCompound nbt) {
        try {
            int old = nbt.getInteger(KEY);
            // getInteger gives 0 for an absent key, so data saved without the stamp is treated as
            // saved at LEGACY_RATE.
            if (old <= 0) old = LEGACY_RATE;
            // Rescale saved progress from the rate it was saved under to the current rate.
            if (old != RATE) for (String name : new String[] { "mProgresstime", "mAmplifier" }) {
                Field f = machine.getClass().getDeclaredField(name); f.setAccessible(true);
                int v = f.getInt(machine);
                // The arithmetic is done in long to avoid overflow, negatives become 0, and the
                // result is capped; for example, progress 8,333,333 at 16,666,666 becomes
                // 8,333,333 × 300,000 / 16,666,666 = 150,000.
                f.setInt(machine, (int) Math.min(Integer.MAX_VALUE, Math.max(0, (long) v) * RATE / old));
            }
        } catch (Exception e) { throw new IllegalStateException("Matter migration failed", e); }
    }
    public static void save(Object machine, NBTTagCompound nbt) { nbt.setInteger(KEY, RATE); }
}
