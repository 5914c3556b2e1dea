// Plain stand-in for the host that loads the mod: does what Forge and JEI would at start-up, then prints what it got.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.jei.CategoryRegistration;
import host.jei.GuiHandlerRegistration;
import host.jei.RecipeRegistration;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class HostExample {
    public record Loaded(List<Recipe<?>> recipes, ServerLevel level, ClientLevel clientLevel,
            Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers, CategoryRegistration jeiCategories,
            RecipeRegistration jeiRecipes, GuiHandlerRegistration jeiGuiHandlers) {
    }

    private static Loaded loaded;

    public static synchronized Loaded load() throws Exception {
        if (loaded != null) {
            return loaded;
        }
        Bootstrap.m_135870_();
        List<Path> roots = new ArrayList<>();
        for (URL url : java.util.Collections.list(Thread.currentThread().getContextClassLoader().getResources(""))) {
            if (url.getProtocol().equals("file")) {
                roots.add(Path.of(url.toURI()));
            }
        }
        List<Class<?>> classes = scanClasses(roots);

        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.inOrder()) {
            modBus.post(new RegisterEvent(registry));
        }

        List<Recipe<?>> recipes = new ArrayList<>();
        for (Path root : roots) {
            for (Path file : jsonFiles(root.resolve("data"))) {
                Path relative = root.resolve("data").relativize(file);
                String namespace = relative.getName(0).toString();
                String kind = relative.getName(1).toString();
                // Only the file name becomes the id path, so data/ns/recipes/a/b.json gets ns:b,
                // where Minecraft keeps the folders and gives ns:a/b.
                String name = relative.subpath(relative.getNameCount() - 1, relative.getNameCount()).toString().replace(".json", "");
                JsonObject json = read(file);
                ResourceLocation id = new ResourceLocation(namespace, name);
                // Only recipes and tags are loaded; other data such as loot tables is parsed and
                // then dropped, whereas Minecraft loads it.
                if (kind.equals("recipes")) {
                    recipes.add(RecipeManager.m_44045_(id, json));
                } else if (kind.equals("tags")) {
                    Set<ResourceLocation> members = new HashSet<>();
                    // Each value is taken as a plain id; Minecraft's tag files also accept "#" tag
                    // references and object entries, and honour "replace".
                    json.getAsJsonArray("values").forEach(value -> members.add(new ResourceLocation(value.getAsString())));
                    String registry = relative.getName(2).toString();
                    TagKey.bind(registry.equals("blocks") ? BlockTags.create(id) : ItemTags.create(id), members);
                }
            }
        }
        RecipeManager recipeManager = new RecipeManager();
        recipeManager.m_44024_(recipes);
        // The client level shares the server's RecipeManager, whereas Minecraft fills the client's
        // from what the server sends.
        ClientLevel clientLevel = new ClientLevel(recipeManager);
        Minecraft.m_91087_().f_91073_ = clientLevel;

        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers =
                BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context());

        CategoryRegistration categories = new CategoryRegistration();
        RecipeRegistration jeiRecipes = new RecipeRegistration();
        GuiHandlerRegistration guiHandlers = new GuiHandlerRegistration();
        // Each plugin goes through all three registration steps before the next plugin starts; JEI
        // instead runs each step across every plugin before moving to the next step.
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
                plugin.registerCategories(categories);
                plugin.registerRecipes(jeiRecipes);
                plugin.registerGuiHandlers(guiHandlers);
            }
        }
        loaded = new Loaded(recipes, new ServerLevel(recipeManager), clientLevel, renderers, categories, jeiRecipes, guiHandlers);
        return loaded;
    }

    private static List<Class<?>> scanClasses(List<Path> roots) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    classes.add(Class.forName(name, false, Thread.currentThread().getContextClassLoader()));
                }
            }
        }
        return classes;
    }

    private static List<Path> jsonFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(f -> f.toString().endsWith(".json")).sorted().toList();
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        Loaded loaded = load();
        for (IForgeRegistry<?> registry : ForgeRegistries.inOrder()) {
            List<String> ids = new ArrayList<>();
            registry.getValues().forEach(value -> {
                ResourceLocation id = keyOf(registry, value);
                if (!id.m_135827_().equals("minecraft")) {
                    ids.add(id.m_135815_());
                }
            });
            System.out.println(registry.getRegistryKey().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        Map<String, List<String>> recipesByType = new TreeMap<>();
        for (Recipe<?> recipe : loaded.recipes()) {
            recipesByType.computeIfAbsent(String.valueOf(ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_())),
                    type -> new ArrayList<>()).add(recipe.m_6423_() + " -> " + recipe.m_8043_(null));
        }
        recipesByType.forEach((type, recipes) -> System.out.println("recipes " + type + " (" + recipes.size() + "): " + recipes));
        for (MenuType<?> menuType : ForgeRegistries.MENU_TYPES.getValues()) {
            System.out.println("screen bound to " + ForgeRegistries.MENU_TYPES.getKey(menuType) + ": "
                    + (MenuScreens.m_96199_(menuType) != null));
        }
        loaded.renderers().forEach((type, renderer) -> System.out.println("renderer for "
                + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + ": " + renderer.getClass().getSimpleName()));
        for (IRecipeCategory<?> category : loaded.jeiCategories().categories) {
            List<?> recipes = loaded.jeiRecipes().recipes.getOrDefault(category.getRecipeType(), List.of());
            System.out.println("JEI category " + category.getRecipeType().getUid() + " \"" + category.getTitle().getString()
                    + "\": " + recipes.size() + " recipe(s)");
        }
        loaded.jeiGuiHandlers().clickAreas.forEach(area -> System.out.println("JEI click area on "
                + area.screen().getSimpleName() + " at " + area.x() + "," + area.y() + " " + area.width() + "x" + area.height()
                + " -> " + area.types().stream().map(type -> type.getUid().toString()).toList()));
    }

    @SuppressWarnings("unchecked")
    private static <V> ResourceLocation keyOf(IForgeRegistry<V> registry, Object value) {
        return registry.getKey((V) value);
    }
}
