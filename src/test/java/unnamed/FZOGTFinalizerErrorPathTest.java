/*
 * Each test builds a fresh installation through Start, breaks one thing, runs the mod's post-init,
 * and checks which passes ran. Every test but the last calls Start.build, which resets the shared
 * static lists and maps, so earlier tests leave nothing behind. failure() turns a post-init
 * exception into its message so the asserts can compare text.
 */
package unnamed;

import static host.Start.stack;
import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import gregtechmod.api.GT_Recipe;
import gregtechmod.common.tileentities.GT_TileEntity_Matterfabricator;
import host.Start;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.Test;

/** The baseline's refusals, a pass that stops the chain, and the edges of the matter migration. */
public class FZOGTFinalizerErrorPathTest {
    /**
     * Counts the crafting recipes whose output has this item ID and damage, whatever the stack
     * size. Recipes with no fixed output, such as the cover recipe, never count.
     */
    static int count(int id, int damage) {
        int n = 0;
        for (Object r : CraftingManager.getInstance().getRecipeList()) {
            ItemStack out = ((IRecipe) r).getRecipeOutput();
            if (out != null && out.itemID == id && out.getItemDamage() == damage) n++;
        }
        return n;
    }

    /**
     * Start.postInit calls the handler by reflection, so an exception thrown by the mod arrives
     * wrapped in InvocationTargetException. This returns the wrapped exception's message, or null
     * when post-init finishes.
     */
    static String failure() throws Exception {
        try {
            Start.postInit();
        } catch (InvocationTargetException e) {
            return e.getCause().getMessage();
        }
        return null;
    }

    @Test
    public void baselineRemovesWhatIsNotListed() throws Exception {
        Start.build();
        // A steel-block recipe that the baseline does not list must be removed. A second copy of
        // the covered-cable recipe must leave exactly one.
        GameRegistry.addShapelessRecipe(stack(7794, 0, 1), stack(457, 2, 1));
        GameRegistry.addRecipe(stack(136, 16640, 1), "PPP", "PCP", "PPP", 'P', stack(136, 0, 1), 'C', stack(136, 768, 1));
        // An ore entry under gemRuby that build never registered must be gone afterwards.
        OreDictionary.registerOre("gemRuby", stack(7999, 0, 1));
        Start.postInit();
        assertEquals(0, count(7794, 0));
        assertEquals(1, count(136, 16640));
        // 24000 is the ItemBiblio made in build, crafted there from one diamond.
        assertEquals("the BiblioCraft recipe is kept", 1, count(24000, 0));
        for (ItemStack s : OreDictionary.getOres("gemRuby")) assertNotEquals(7999, s.itemID);
    }

    @Test
    public void missingListedRecipeRefusesInstallation() throws Exception {
        Start.build();
        List<?> recipes = CraftingManager.getInstance().getRecipeList();
        // Drops every recipe whose output has damage 16640, which is the covered cable that the
        // baseline requires.
        for (int i = 0; i < recipes.size(); i++) if (((IRecipe) recipes.get(i)).getRecipeOutput() != null
            && ((IRecipe) recipes.get(i)).getRecipeOutput().getItemDamage() == 16640) recipes.remove(i);
        assertTrue(failure().endsWith("Installation refused."));
        // The first macerator entry still gives the 4 small dusts that build gave it. This shows
        // the refusal came before any balance pass.
        assertEquals("no balance pass ran", 4, FZOGTIsolation.macerator.get(0)[1].stackSize);
    }

    @Test
    public void unexpectedShapeStopsTheLaterPasses() throws Exception {
        Start.build();
        // Any rate other than build's 16666666 is one the matter pass does not expect, so
        // post-init throws there.
        GT_TileEntity_Matterfabricator.sMatterFabricationRate = 1000000;
        assertEquals("Unexpected configured matter rate: 1000000", failure());
        // Entry 0 dropped from 4 small dusts to 1, so the cell pass ran before the matter pass.
        assertEquals("the cell pass before it ran", 1, FZOGTIsolation.macerator.get(0)[1].stackSize);
        // The later passes did not run: RedPower brass still has its macerator entry, fusion keeps
        // its EU/t from build, and no IC2 iridium plate recipe was added.
        assertEquals(9259, FZOGTIsolation.macerator.get(1)[0].itemID);
        assertEquals(-32768, GT_Recipe.sFusionRecipes.get(0).mEUt);
        assertEquals(0, count(30248, 0));
    }

    @Test
    public void matterMigrationEdges() {
        // Calls the matter helpers directly, without build or post-init.
        GT_TileEntity_Matterfabricator machine = new GT_TileEntity_Matterfabricator();
        machine.mProgresstime = 8333333;
        NBTTagCompound tag = new NBTTagCompound();
        FZOGTMatterBalance.save(machine, tag);
        // A tag written by save reads back unchanged, so progress saved by this code is not
        // rescaled a second time.
        FZOGTMatterBalance.load(machine, tag);
        assertEquals(8333333, machine.mProgresstime);
        machine.mAmplifier = -8333333;
        // An empty tag sets the amplifier to 0, whatever negative value it held before.
        FZOGTMatterBalance.load(machine, new NBTTagCompound());
        assertEquals(0, machine.mAmplifier);
    }
}
