// Stand-in for FML's post-initialization event: a bare type.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {}
