/*
 * Puts a different ring-of-plates recipe at the front of the list, where it matches before the
 * hollow covers. The test expects the covered-cable fix to report itself not installed and leave
 * the list as it found it.
 */
package unnamed;

import static host.Start.stack;
import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import host.Start;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.crafting.CraftingManager;
import org.junit.Test;

public class FZORecipeFixesTest {
    @Test
    public void failedCheckRestoresTheRecipeOrder() {
        Start.build();
        // A ring of eight plates that crafts something else, ahead of the hollow covers.
        GameRegistry.addRecipe(stack(136, 1, 1), "PPP", "P P", "PPP", 'P', stack(136, 0, 1));
        List<Object> recipes = CraftingManager.getInstance().getRecipeList();
        // Moves the recipe just added from the end of the list to index 0.
        recipes.add(0, recipes.remove(recipes.size() - 1));
        List<Object> before = new ArrayList<Object>(recipes);
        FZORecipeFixes.install();
        assertFalse(FZORecipeFixes.isInstalled());
        // Compares the same recipe objects in the same order, so any reordering install made must
        // have been undone.
        assertEquals(before, recipes);
    }
}
