// Stand-in for GregTech's machine recipes: a list for each machine, and for some machines a map
// from the key of a recipe's two inputs to its index in that list.
package gregtechmod.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class GT_Recipe {
    public static final List<GT_Recipe> sBenderRecipes = new ArrayList<GT_Recipe>(), sCentrifugeRecipes = new ArrayList<GT_Recipe>(),
        sDistillationRecipes = new ArrayList<GT_Recipe>(), sFusionRecipes = new ArrayList<GT_Recipe>(),
        sAlloySmelterRecipes = new ArrayList<GT_Recipe>(), sAssemblerRecipes = new ArrayList<GT_Recipe>(),
        sBlastRecipes = new ArrayList<GT_Recipe>();
    public static final Map<Long, Integer> pBenderRecipes = new HashMap<Long, Integer>(), pAlloySmelterRecipes = new HashMap<Long, Integer>(),
        pAssemblerRecipes = new HashMap<Long, Integer>(), pBlastRecipes = new HashMap<Long, Integer>();
    public ItemStack mInput1, mInput2, mOutput1, mOutput2, mOutput3, mOutput4;
    public int mDuration, mEUt, mStartEU;

    /** Adds the recipe to the list, and to the map where the machine has one. */
    public GT_Recipe(List<GT_Recipe> list, Map<Long, Integer> map, ItemStack input1, ItemStack input2, ItemStack output1,
            ItemStack output2, ItemStack output3, ItemStack output4, int duration, int eut, int startEU) {
        mInput1 = input1;
        mInput2 = input2;
        mOutput1 = output1;
        mOutput2 = output2;
        mOutput3 = output3;
        mOutput4 = output4;
        mDuration = duration;
        mEUt = eut;
        mStartEU = startEU;
        if (map != null) map.put(stacksToLong(input1, input2), list.size());
        list.add(this);
    }

    public static long stacksToLong(ItemStack a, ItemStack b) { return (long) key(a) << 32 | key(b) & 0xFFFFFFFFL; }

    private static int key(ItemStack s) { return s == null ? 0 : s.itemID | s.getItemDamage() << 16; }
}
