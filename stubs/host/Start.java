// The start: a stand-in for FML and for the mods that the mod reworks (GregTech, IndustrialCraft 2,
// RedPower, Railcraft, BiblioCraft). It builds a stand-in installation, runs the mod's post-init on
// it as FML does, and does what GregTech's matter fabricator does with a machine's saved data.
// Run: java -cp target/classes host.Start [client]
package host;

import com.eloraam.redpower.core.CoverLib;
import com.eloraam.redpower.core.CoverRecipe;
import com.eloraam.redpower.core.ItemParts;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import gregtechmod.GT_Mod;
import gregtechmod.api.GT_Recipe;
import gregtechmod.api.items.GT_Generic_Item;
import gregtechmod.common.GT_ModHandler;
import gregtechmod.common.items.GT_MetaItem_Dust;
import gregtechmod.common.items.GT_MetaItem_Material;
import gregtechmod.common.tileentities.GT_TileEntity_Matterfabricator;
import ic2.core.AdvRecipe;
import ic2.core.AdvShapelessRecipe;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import jds.bibliocraft.ItemBiblio;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import unnamed.FZOGTDistillationBalance;
import unnamed.FZOGTFinalizer;
import unnamed.FZOGTIsolation;
import unnamed.FZOGTMatterBalance;
import unnamed.FZORecipeFixes;

public class Start {
    private static final String[] GEMS = { "Ruby", "Sapphire", "GreenSapphire" };

    public static ItemStack stack(int id, int damage, int size) { return new ItemStack(id, size, damage); }

    private static void recipe(List<GT_Recipe> list, Map<Long, Integer> map, ItemStack in1, ItemStack in2, ItemStack out1) {
        new GT_Recipe(list, map, in1, in2, out1, null, null, null, 200, 32, 0);
    }

    /** Clears what the game and the other mods hold, then registers their content again. */
    public static void build() {
        List<?>[] lists = { CraftingManager.getInstance().getRecipeList(), FZOGTIsolation.macerator, FZOGTIsolation.compressor,
            GT_Recipe.sBenderRecipes, GT_Recipe.sCentrifugeRecipes, GT_Recipe.sDistillationRecipes, GT_Recipe.sFusionRecipes,
            GT_Recipe.sAlloySmelterRecipes, GT_Recipe.sAssemblerRecipes, GT_Recipe.sBlastRecipes };
        for (List<?> list : lists) list.clear();
        Map<?, ?>[] maps = { OreDictionary.ores, GT_ModHandler.sIC2Items, GT_Recipe.pBenderRecipes,
            GT_Recipe.pAlloySmelterRecipes, GT_Recipe.pAssemblerRecipes, GT_Recipe.pBlastRecipes };
        for (Map<?, ?> map : maps) map.clear();
        // GregTech: materials 21256, dusts 21257, cells 21258, nuggets 21260, small dusts 21261,
        // the diamond drawplate 21262 and the items of its block 4058.
        new GT_MetaItem_Material(21256);
        new GT_MetaItem_Dust(21257);
        for (int id : new int[] { 21258, 21260, 21261, 21262, 4058 }) new GT_Generic_Item(id);
        GT_Mod.instance = new GT_Mod();
        GT_Mod.instance.mBlocks = new Block[] { new Block(4057), new Block(4058) };
        GT_ModHandler.mDiamondDrawplate = stack(21262, 0, 1);
        GT_TileEntity_Matterfabricator.sMatterFabricationRate = 16666666;
        // IndustrialCraft 2, Railcraft's steel, RedPower's gems, ingots and cover plates, BiblioCraft.
        String[] ic2 = { "cell", "lavaCell", "tinIngot", "iridiumPlate", "advancedAlloy" };
        int[] ic2IDs = { 30237, 30238, 30244, 30248, 30249 };
        for (int i = 0; i < ic2.length; i++) GT_ModHandler.sIC2Items.put(ic2[i], new ItemStack(new Item(ic2IDs[i]), 1, 0));
        for (int id : new int[] { 30128, 7794, 7791, 7795, 457 }) new Item(id);
        new ItemParts(9258);
        new ItemParts(9259);
        CoverLib.blockCoverPlate = new Block(136);
        ItemBiblio biblio = new ItemBiblio(24000);

        String[] names = { "ingotBrass", "ingotBrass", "plateIridiumAlloy", "ingotSteel", "ingotSteel", "nuggetSteel", "nuggetSteel",
            "plateSteel", "plateSteel", "blockSteel", "blockSteel" };
        ItemStack[] ores = { stack(21256, 25, 1), stack(9259, 2, 1), stack(30248, 0, 1), stack(21256, 26, 1), stack(7794, 0, 1),
            stack(21260, 26, 1), stack(7791, 1, 1), stack(21256, 78, 1), stack(7795, 1, 1), stack(4058, 11, 1), stack(457, 2, 1) };
        for (int i = 0; i < names.length; i++) OreDictionary.registerOre(names[i], ores[i]);

        List<Object> recipes = CraftingManager.getInstance().getRecipeList();
        ItemStack plate = stack(136, 0, 1);
        recipes.add(new CoverRecipe());
        GameRegistry.addRecipe(stack(136, 16640, 1), "PPP", "PCP", "PPP", 'P', plate, 'C', stack(136, 768, 1));
        recipes.add(new ShapedOreRecipe(stack(457, 2, 1), 3, 3, "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel",
            "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel"));
        GameRegistry.addShapelessRecipe(stack(biblio.itemID, 0, 1), stack(Item.diamond.itemID, 0, 1));
        recipes.add(new AdvRecipe(stack(4058, 44, 1), 3, 3, "plateIridium", "plateSteel", "plateIridium", "plateSteel",
            stack(4058, 11, 1), "plateSteel", "plateIridium", "plateSteel", "plateIridium"));
        recipes.add(new AdvRecipe(stack(4058, 11, 1), 3, 3, "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel",
            "ingotSteel", "ingotSteel", "ingotSteel", "ingotSteel"));
        recipes.add(new AdvRecipe(stack(21256, 26, 1), 3, 3, "nuggetSteel", "nuggetSteel", "nuggetSteel", "nuggetSteel",
            "nuggetSteel", "nuggetSteel", "nuggetSteel", "nuggetSteel", "nuggetSteel"));
        recipes.add(new AdvShapelessRecipe(stack(21256, 26, 9), "blockSteel"));
        recipes.add(new AdvRecipe(stack(4058, 7, 1), 3, 3, "ingotBrass", "ingotBrass", "ingotBrass", "ingotBrass", "ingotBrass",
            "ingotBrass", "ingotBrass", "ingotBrass", "ingotBrass"));
        recipes.add(new AdvShapelessRecipe(stack(21257, 25, 1), "ingotBrass"));
        recipes.add(new AdvShapelessRecipe(stack(21261, 25, 4), "ingotBrass"));
        recipes.add(new AdvShapelessRecipe(stack(21256, 90, 1), "ingotTungsten"));
        recipes.add(new ShapedOreRecipe(stack(21256, 78, 1), 1, 2, "ingotSteel", "ingotSteel"));
        recipes.add(new ShapelessOreRecipe(stack(21257, 26, 1), "ingotSteel"));
        recipes.add(new ShapedOreRecipe(stack(4058, 55, 1), 1, 2, stack(21262, 0, 1), "plateSteel"));

        // Gems: GregTech's blocks, gems and dusts, and RedPower's gems, for Ruby, Sapphire and
        // GreenSapphire.
        for (int i = 0; i < 3; i++) {
            ItemStack block = stack(4058, 4 + i, 1), gem = stack(21256, 32 + i, 1);
            OreDictionary.registerOre("block" + GEMS[i], block);
            OreDictionary.registerOre("gem" + GEMS[i], gem);
            OreDictionary.registerOre("gem" + GEMS[i], stack(9258, i, 1));
            for (ItemStack out : new ItemStack[] { stack(21256, 32 + i, 9), stack(21257, 32 + i, 9) }) {
                recipes.add(new AdvRecipe(out, 1, 1, "block" + GEMS[i]));
                recipes.add(new AdvShapelessRecipe(out, "block" + GEMS[i]));
            }
            FZOGTIsolation.compressor.add(new ItemStack[] { stack(21256, 32 + i, 9), block });
        }

        // GregTech's macerator and compressor recipes, kept in the mod's private lists.
        FZOGTIsolation.macerator.add(new ItemStack[] { stack(30237, 0, 1), stack(21261, 244, 4) });
        FZOGTIsolation.macerator.add(new ItemStack[] { stack(9259, 2, 1), stack(21257, 25, 1) });
        FZOGTIsolation.macerator.add(new ItemStack[] { stack(21256, 26, 1), stack(21257, 26, 1) });
        for (int i = 0; i < 16; i++) FZOGTIsolation.macerator.add(new ItemStack[] { stack(7800 + i, 0, 1), stack(21257, 26, 1) });
        FZOGTIsolation.compressor.add(new ItemStack[] { stack(9259, 2, 9), stack(4058, 7, 1) });
        FZOGTIsolation.compressor.add(new ItemStack[] { stack(7794, 0, 9), stack(4058, 11, 1) });

        // GregTech's machine recipes.
        recipe(GT_Recipe.sBenderRecipes, GT_Recipe.pBenderRecipes, stack(9259, 2, 1), null, stack(21256, 79, 1));
        recipe(GT_Recipe.sBenderRecipes, GT_Recipe.pBenderRecipes, stack(21256, 25, 1), null, stack(21256, 79, 1));
        ItemStack[] foreignSteel = { stack(7794, 0, 1), stack(7791, 1, 9), stack(7795, 1, 1), stack(457, 2, 1) };
        List[] machines = { GT_Recipe.sAlloySmelterRecipes, GT_Recipe.sAssemblerRecipes, GT_Recipe.sBenderRecipes, GT_Recipe.sBlastRecipes };
        Map[] keys = { GT_Recipe.pAlloySmelterRecipes, GT_Recipe.pAssemblerRecipes, GT_Recipe.pBenderRecipes, GT_Recipe.pBlastRecipes };
        for (int i = 0; i < 4; i++) {
            recipe(machines[i], keys[i], foreignSteel[i], stack(21258, 0, 1), stack(21256, 78, 1));
            recipe(machines[i], keys[i], stack(21256, 26, 1), stack(21258, 0, 1), stack(21256, 78, 1));
        }
        new GT_Recipe(GT_Recipe.sCentrifugeRecipes, null, stack(30238, 0, 16), null, null, null, null, stack(30244, 0, 18), 500, 5, 0);
        new GT_Recipe(GT_Recipe.sFusionRecipes, null, stack(21258, 1, 1), stack(21258, 2, 1), stack(30128, 0, 1), null, null, null,
            512, -32768, 100000000);
        new GT_Recipe(GT_Recipe.sDistillationRecipes, null, stack(21258, 17, 16), stack(30237, 0, 17), stack(21258, 18, 16),
            stack(21258, 40, 16), stack(21258, 34, 1), null, 16000, 128, 0);
        new GT_Recipe(GT_Recipe.sDistillationRecipes, null, stack(21258, 20, 16), null, stack(21258, 19, 8), null, null,
            stack(30237, 0, 8), 400, 32, 0);
    }

    /** Calls the mod's @Mod.PostInit method with a new event, as FML does. */
    public static void postInit() throws Exception {
        // Unlike FML, which calls the handler on the one mod instance it created, this makes a new
        // FZOGTFinalizer for every call.
        for (Method m : FZOGTFinalizer.class.getMethods())
            if (m.isAnnotationPresent(Mod.PostInit.class)) m.invoke(new FZOGTFinalizer(), new FMLPostInitializationEvent());
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("client")) FMLCommonHandler.instance().side = FMLCommonHandler.Side.CLIENT;
        build();
        postInit();
        // A matter fabricator saved under the legacy rate, read and saved again.
        GT_TileEntity_Matterfabricator machine = new GT_TileEntity_Matterfabricator();
        machine.mProgresstime = 8333333;
        machine.mAmplifier = 16666666;
        NBTTagCompound tag = new NBTTagCompound();
        System.out.println("Matter fabricator before load: progress " + machine.mProgresstime + ", amplifier " + machine.mAmplifier);
        FZOGTMatterBalance.load(machine, tag);
        System.out.println("Matter fabricator after load: progress " + machine.mProgresstime + ", amplifier " + machine.mAmplifier);
        FZOGTMatterBalance.save(machine, tag);
        System.out.println("Matter fabricator saved: " + tag);
        System.out.println(FZOGTDistillationBalance.verify());
        System.out.println("Covered cable priority installed: " + FZORecipeFixes.isInstalled());
    }
}
