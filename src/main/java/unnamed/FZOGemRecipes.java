/*
 * For each of three gems, this swaps out crafting recipes that turn a single ore-name block entry
 * into nine gems or dusts, and adds replacements. It fetches the gem and dust stacks by reflection
 * and removes the matching shapeless-style recipes from the live recipe list. It then registers a
 * block-to-nine-gems recipe, using a block from FZOGTIsolation.compressorOutput, and two
 * one-to-one conversions with the first ore-dictionary gem whose item class is in the com.eloraam.
 * package. Exactly 12 removals are required overall, and every failure surfaces as an
 * IllegalStateException.
 */
package unnamed;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

public class FZOGemRecipes {
    public static void apply() {
        try {
            // The array index fixes the metadata used for both stacks and for output matching, so
            // "Sapphire" at index 1 uses 32+1 = 33.
            String[] gems = new String[]{"Ruby", "Sapphire", "GreenSapphire"};
            Class materialClass = Class.forName("gregtechmod.common.items.GT_MetaItem_Material");
            Object materialInstance = materialClass.getField("instance").get(null);
            Method materialStack = materialClass.getMethod("getStack", Integer.TYPE, Integer.TYPE);
            Class dustClass = Class.forName("gregtechmod.common.items.GT_MetaItem_Dust");
            Object dustInstance = dustClass.getField("instance").get(null);
            int removed = 0;
            for (int i = 0; i < gems.length; i++) {
                String gemBlock = "fzoGT.block" + gems[i];
                ItemStack gem = (ItemStack) materialStack.invoke(materialInstance, 32 + i, 1);
                ItemStack dust = (ItemStack) dustClass.getMethod("getStack", Integer.TYPE, Integer.TYPE)
                        .invoke(dustInstance, 32 + i, 1);
                // The live list is walked with an explicit iterator so that Iterator.remove can
                // delete entries mid-loop; removing through the list itself would break the
                // iteration.
                Iterator recipes = CraftingManager.getInstance().getRecipeList().iterator();
                while (recipes.hasNext()) {
                    IRecipe recipe = (IRecipe) recipes.next();
                    ItemStack output = recipe.getRecipeOutput();
                    // && binds tighter than ||, so the last two tests form one clause that skips
                    // outputs whose id is neither the gem's nor the dust's. A kept recipe must
                    // output exactly nine items at meta 32+i.
                    if (output == null || output.stackSize != 9 || output.getItemDamage() != 32 + i
                            || output.itemID != gem.itemID && output.itemID != dust.itemID) {
                        continue;
                    }
                    try {
                        // getDeclaredField searches only the recipe's own class, so a recipe whose
                        // input field is inherited or absent throws NoSuchFieldException and
                        // stays.
                        Field inputs = recipe.getClass().getDeclaredField("input");
                        inputs.setAccessible(true);
                        Object input = inputs.get(recipe);
                        // Only a one-element input array holding the exact ore-name string is
                        // removed; an input holding an ItemStack or two entries is left alone.
                        if (input instanceof Object[] && ((Object[]) input).length == 1
                                && gemBlock.equals(((Object[]) input)[0])) {
                            recipes.remove();
                            removed++;
                        }
                    } catch (NoSuchFieldException ignored) {
                        // Recipes without an input field are left untouched.
                    }
                }
                // Working on a copy keeps gem at its original size, so the conversions below still
                // produce single gems rather than nine.
                ItemStack nineGems = gem.copy();
                nineGems.stackSize = 9;
                ItemStack block = (ItemStack) Class.forName("unnamed.FZOGTIsolation")
                        .getMethod("compressorOutput", ItemStack.class, Boolean.TYPE)
                        .invoke(null, nineGems, false);
                if (block == null) {
                    throw new IllegalStateException("Missing GT gem block for " + gems[i]);
                }
                GameRegistry.addShapelessRecipe(nineGems.copy(), new Object[]{block.copy()});
                ItemStack redpower = null;
                // The first match in ore-dictionary order wins, and its size is forced to 1 so
                // both conversions stay one-to-one.
                for (ItemStack ore : OreDictionary.getOres("gem" + gems[i])) {
                    if (ore.getItem().getClass().getName().startsWith("com.eloraam.")) {
                        redpower = ore.copy();
                        redpower.stackSize = 1;
                        break;
                    }
                }
                if (redpower == null) {
                    throw new IllegalStateException("Missing RedPower gem for " + gems[i]);
                }
                GameRegistry.addShapelessRecipe(redpower.copy(), new Object[]{gem.copy()});
                GameRegistry.addShapelessRecipe(gem.copy(), new Object[]{redpower.copy()});
            }
            // The count is checked only after all three gems are processed, so when it throws, the
            // removals and new recipes are already in place.
            if (removed != 12) {
                throw new IllegalStateException("Unexpected conflicting gem recipe count: " + removed);
            }
            System.out.println("[FZO Gems] Removed 12 conflicting block recipes; "
                    + "restored gem storage and six one-to-one conversions");
        } catch (Exception exception) {
            // This also wraps the IllegalStateExceptions above and reflection errors such as
            // ClassNotFoundException, keeping them as the cause.
            throw new IllegalStateException("Gem compatibility could not be registered", exception);
        }
    }
}
