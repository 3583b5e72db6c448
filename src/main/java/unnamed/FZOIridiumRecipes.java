/*
 * Looks up the plate, alloy and iridium stacks by reflection and registers one shaped recipe that
 * yields a single plate. Iridium goes in the four corners, alloy on the four edges and a diamond
 * in the centre, and any lookup failure or missing stack becomes an IllegalStateException.
 */
package unnamed;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Method;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FZOIridiumRecipes {
    public static void apply() {
        try {
            Class gtModHandler = Class.forName("gregtechmod.common.GT_ModHandler");
            // getIC2Item is static, so it is invoked with a null receiver and takes an item name
            // and a count.
            Method ic2Item = gtModHandler.getMethod("getIC2Item", String.class, Integer.TYPE);
            ItemStack plate = (ItemStack) ic2Item.invoke(null, "iridiumPlate", 1);
            ItemStack advancedAlloy = (ItemStack) ic2Item.invoke(null, "advancedAlloy", 1);
            Class materialClass = Class.forName("gregtechmod.common.items.GT_MetaItem_Material");
            Object materialInstance = materialClass.getField("instance").get(null);
            ItemStack iridium = (ItemStack) materialClass.getMethod("getStack", Integer.TYPE, Integer.TYPE)
                    .invoke(materialInstance, 16, 1);
            // All three stacks are checked before registration, so nothing is added unless every
            // ingredient exists.
            if (plate == null || advancedAlloy == null || iridium == null) {
                throw new IllegalStateException("Required iridium ingredients unavailable");
            }
            // The output is registered as a copy; the ingredient stacks are passed exactly as
            // returned.
            GameRegistry.addRecipe(plate.copy(), new Object[]{
                    "IAI", "ADA", "IAI",
                    'I', iridium,
                    'A', advancedAlloy,
                    'D', new ItemStack(Item.diamond, 1, 0)
            });
            System.out.println("[FZO Iridium] Added IC2 alloy plate recipe: four GT iridium ingots, "
                    + "four advanced alloys and one diamond");
        } catch (Exception exception) {
            throw new IllegalStateException("Could not register GT iridium plate compatibility", exception);
        }
    }
}
