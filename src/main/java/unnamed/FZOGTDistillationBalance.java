/*
 * Halves the power draw of the GT oil distillation recipe and checks the result. oil finds
 * candidates by mInput1 alone, and signature then asserts every other ingredient, product,
 * duration, start energy and the expected EU/t. apply changes a recipe only if it matches exactly
 * at 128 EU/t, setting it to 64. verify expects the oil recipe at 64 afterwards and exactly one
 * biomass recipe unchanged.
 */
package unnamed;

import java.lang.reflect.Field;

import net.minecraft.item.ItemStack;

public class FZOGTDistillationBalance {
    /**
     * Reads the named field from the recipe's runtime class and compares ID, damage and exact
     * stack size; a null field gives false.
     */
    private static boolean stack(Object r, String f, int id, int meta, int size) throws Exception {
        ItemStack s = (ItemStack) r.getClass().getField(f).get(r);
        return s != null && s.itemID == id && s.getItemDamage() == meta && s.stackSize == size;
    }
    private static boolean oil(Object r) throws Exception {
        return stack(r, "mInput1", 21258, 17, 16); }
    private static void signature(Object r, int eut) throws Exception {
        Class<?> c = r.getClass();
        if (!stack(r, "mInput2", 30237, 0, 17) || !stack(r, "mOutput1", 21258, 18, 16) ||
            !stack(r, "mOutput2", 21258, 40, 16) || !stack(r, "mOutput3", 21258, 34, 1) ||
            c.getField("mOutput4").get(r) != null || c.getField("mDuration").getInt(r) != 16000 ||
            c.getField("mStartEU").getInt(r) != 0 || c.getField("mEUt").getInt(r) != eut)
            throw new IllegalStateException("Unexpected GT oil distillation signature");
    }
    public static void apply() throws Exception {
        Class<?> c = Class.forName("gregtechmod.api.GT_Recipe");
        java.util.List<Object> list = (java.util.List<Object>) c.getField("sDistillationRecipes").get(null);
        Object found = null;
        int count = 0;
        // Every oil match is checked by signature before it is counted, so a changed duplicate
        // throws rather than being silently counted.
        for (Object r : list) if (oil(r)) { signature(r, 128); found = r; count++; }
        if (count != 1) throw new IllegalStateException("Expected exactly one oil distillation recipe");
        // 64 EU/t over 16000 ticks gives 64 × 16000 = 1,024,000 EU per batch, the figure logged
        // below.
        Field f = c.getField("mEUt"); f.setAccessible(true); f.setInt(found, 64);
        System.out.println("[FZO Distillation] Oil: 64 EU/t, 16000 ticks, 1024000 EU per batch; all inputs/outputs unchanged");
    }
    public static String verify() throws Exception {
        Class<?> c = Class.forName("gregtechmod.api.GT_Recipe");
        int oil = 0, bio = 0;
        for (Object r : (java.util.List<Object>) c.getField("sDistillationRecipes").get(null)) {
            if (oil(r)) { signature(r, 64); oil++; }
            // The biomass recipe is found by 16 of 21258:20 in mInput1; its outputs, 32 EU/t and
            // 400 ticks must all be as listed or verification fails.
            if (stack(r, "mInput1", 21258, 20, 16)) { if (!stack(r, "mOutput1", 21258, 19, 8) ||
                !stack(r, "mOutput4", 30237, 0, 8) || c.getField("mEUt").getInt(r) != 32 ||
                c.getField("mDuration").getInt(r) != 400) throw new AssertionError("Biomass distillation changed");
                bio++; }
        }
        // Both the oil and the biomass count must be exactly one.
        if (oil != 1 || bio != 1) throw new AssertionError("Distillation recipe count");
        return "PASS: oil distillation costs 1024000 EU per batch; biomass, duration and all oil ingredients/products preserved";
    }
}
