/*
 * Lowers the energy rate of the single GT fusion recipe whose first output has item ID 30128,
 * after checking that its output size, duration, rate and start energy are exactly as expected.
 */
package unnamed;

import java.lang.reflect.Field;

import net.minecraft.item.ItemStack;

public class FZOGTFusionBalance {
    public static void apply() throws Exception {
        Class<?> c = Class.forName("gregtechmod.api.GT_Recipe");
        int count = 0; Field eut = c.getField("mEUt"); eut.setAccessible(true);
        for (Object r : (java.util.List<Object>) c.getField("sFusionRecipes").get(null)) {
            ItemStack out = (ItemStack) c.getField("mOutput1").get(r);
            if (out == null || out.itemID != 30128) continue;
            if (out.stackSize != 1 || c.getField("mDuration").getInt(r) != 512 ||
                eut.getInt(r) != -32768 || c.getField("mStartEU").getInt(r) != 100000000)
                throw new IllegalStateException("Unexpected iridium fusion recipe");
            // The rate is stored as a negative value and changed in place from -32768 to -2048, a
            // 16-fold drop: over 512 ticks that is 1,048,576 EU instead of 16,777,216.
            eut.setInt(r, -2048); count++;
        }
        // Zero or several matching recipes abort.
        if (count != 1) throw new IllegalStateException("Expected one iridium fusion recipe");
        System.out.println("[FZO Fusion] Iridium 2048 EU/t for 512 ticks; 100M startup and inputs unchanged; interrupted fusion pauses");
    }
}
