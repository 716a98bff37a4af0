/*
 * Keeps lazily built, cached rendering objects for drawing entities with a given model and skin,
 * and copies humanoid poses onto other models. One renderer context is built on first use from the
 * client and shared by every renderer created afterwards, while models are cached per layer and
 * renderers per string key. render picks the player or mob renderer cache by entity type,
 * setupModelAnim poses a player renderer's model for the current frame, and copyModelPoses mirrors
 * a source humanoid's part poses onto another model. clearCaches drops all of it so later calls
 * rebuild from scratch.
 */
package gq.arcstudio.curios.util;

import gq.arcstudio.bnmsr.util.Flags;

import com.kleiders.kleidersplayerrenderer.KleidersEntityRenderer;
import com.kleiders.kleidersplayerrenderer.KleidersPlayerAnimatedRenderer;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class RenderOptimizer {
    /**
     * Filled once by the static initializer from the two blobs below; together they must yield at
     * most eleven segments or decodeBlob throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] stringTable = new String[11];

    static {
        // Two packed blobs; every segment after the first is preceded by a char holding its length.
        int count = decodeBlob("q-{c\007n$tz8w\"$`/\177}&(1g9f{&w6-$|z=f<-$\177~ k\032q*{`zb+e\004`.vw", 4, 0);
        // Continues at the slot returned by the first call, so the order of the two calls fixes
        // which table slot each string lands in.
        decodeBlob("p(uf ~ e\007n$tz5`(\003j f\005]2~g9\004j$sj\010p(uf s7o\010]%wh5g)v", 8, count);
    }

    public static final ThreadLocal<Boolean> INSIDE_BNMSR_RENDER = ThreadLocal.withInitial(() -> false);

    /**
     * The first caller's factory wins for a layer; a later call expecting a different model type
     * at the same location gets the cached instance and fails on the cast.
     */
    private static final Map<ModelLayerLocation, EntityModel<?>> modelCache = new ConcurrentHashMap<>();

    /**
     * Keyed by uniqueKey concatenated with the skin path; the model passed in only matters when an
     * entry is first created.
     */
    private static final Map<String, KleidersPlayerAnimatedRenderer> playerRenderers = new ConcurrentHashMap<>();

    private static final Map<String, KleidersEntityRenderer> entityRenderers = new ConcurrentHashMap<>();

    private static final Map<String, KleidersSkinRenderer> skinRenderers = new ConcurrentHashMap<>();

    /**
     * Per model class, its ModelPart fields by lower-cased name, so the reflective walk of the
     * hierarchy runs once per class.
     */
    private static final Map<Class<?>, Map<String, Field>> fieldCache = new ConcurrentHashMap<>();

    /**
     * Null until getContext first runs, and again after clearCaches.
     */
    private static EntityRendererProvider.Context context;

    /**
     * Splits a blob into consecutive segments, decodes each into stringTable from slot count
     * onward and returns the next free slot. With firstLength 4, characters 0 to 3 form the first
     * entry, character 4 holds the length n of the next, characters 5 to 4+n form it, and so on
     * until the index reaches the end; a length running past the end makes substring throw.
     */
    private static int decodeBlob(String blob, int firstLength, int count) {
        int segmentLength = firstLength;
        int index = 0;
        while (true) {
            stringTable[count++] = decodeSegment(blob.substring(index, index + segmentLength));
            index += segmentLength;
            if (index >= blob.length()) {
                return count;
            }
            segmentLength = blob.charAt(index);
            index++;
        }
    }

    /**
     * XORs each character with one of seven keys chosen by its position mod 7 and interns the
     * result; applying it twice gives back the input.
     */
    private static String decodeSegment(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 84;
                    break;
                case 5:
                    key = 18;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static EntityRendererProvider.Context getContext() {
        var mc = Minecraft.m_91087_();
        if (Flags.flag) return context;
        // Built once from the client's render dispatcher and related client services, then reused
        // by every renderer this class creates.
        if (context == null) {
            EntityRenderDispatcher dispatcher = mc.m_91290_();
            context = new EntityRendererProvider.Context(
                    dispatcher,
                    mc.m_91291_(),
                    mc.m_91289_(),
                    dispatcher.m_234586_(),
                    mc.m_91098_(),
                    mc.m_167973_(),
                    mc.f_91062_
            );
        }
        return context;
    }

    public static <T extends EntityModel<?>> T getOrCreateModel(
            ModelLayerLocation location,
            Function<ModelPart, T> function
    ) {
        // The layer is baked through the shared context only on a cache miss; the unchecked cast
        // relies on each location always being paired with the same model type.
        return (T) modelCache.computeIfAbsent(location, (l) -> function.apply(getContext().m_174023_(l)));
    }

    @SuppressWarnings("unchecked")
    public static void render(
            EntityModel<?> model,
            String uniqueKey,
            ResourceLocation skinPath,
            Entity entity,
            float entityYaw,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int light
    ) {
        // Players are tested first, so they never reach the mob path; entities that are neither
        // draw nothing.
        if (entity instanceof AbstractClientPlayer player) {
            var kpa = getOrCreatePlayerRenderer(uniqueKey, skinPath, model);
            kpa.render(player, entityYaw, partialTicks, poseStack, buffer, light);
        } else if (entity instanceof Mob mob) {
            var kpa = getOrCreateEntityRenderer(uniqueKey, skinPath, model);
            kpa.m_7392_(mob, entityYaw, partialTicks, poseStack, buffer, light);
        }
    }
    public static KleidersPlayerAnimatedRenderer getOrCreatePlayerRenderer(
            String uniqueKey,
            ResourceLocation skinPath,
            EntityModel<?> model
    ) {
        // The raw EntityModel cast drops the generic type so any model can be handed to the
        // renderer constructor.
        return playerRenderers.computeIfAbsent(uniqueKey + skinPath, k -> new KleidersPlayerAnimatedRenderer(getContext(),
                skinPath,
                (EntityModel) model));
    }
    public static KleidersEntityRenderer getOrCreateEntityRenderer(
            String uniqueKey,
            ResourceLocation skinPath,
            EntityModel<?> model
    ) {
        // Kept in its own map, so one key can map to both a player renderer and an entity
        // renderer.
        return entityRenderers.computeIfAbsent(uniqueKey + skinPath, k -> new KleidersEntityRenderer(getContext(),
                skinPath,
                (EntityModel) model));
    }
    public static KleidersSkinRenderer getOrCreateSkinRenderer(ResourceLocation skinPath, boolean slim) {
        // One of two suffixes is appended by slim, so slim and wide renderers for the same skin
        // are cached apart.
        String key = skinPath.toString()
                + (slim ?
                stringTable[7] :
                stringTable[10]);
        return skinRenderers.computeIfAbsent(key, k -> new KleidersSkinRenderer(getContext(),
                slim,
                skinPath));
    }
    public static KleidersSkinRenderer getOrCreateEmptySkinRenderer(Entity entity) {
        boolean slim = false;
        if (Flags.flag || entity instanceof AbstractClientPlayer) {
            // For a player, slim follows whether the string from m_108564_ equals stringTable[0];
            // other entities keep the wide form.
            slim = ((AbstractClientPlayer)entity).m_108564_().equals(stringTable[0]);
        }
        // Every call shares one fixed skin location, so this path adds at most two renderers to
        // the cache.
        return getOrCreateSkinRenderer(new ResourceLocation(stringTable[2]), slim);
    }
    public static void setupModelAnim(
            PlayerRenderer renderer,
            AbstractClientPlayer player,
            float partialTicks
    ) {
        // Does nothing if either argument is null.
        if (renderer != null && player != null) {
            float bodyYaw = Mth.m_14189_(partialTicks, player.f_20884_, player.f_20883_);
            float headYaw = Mth.m_14189_(partialTicks, player.f_20886_, player.f_20885_);
            // Head yaw is passed relative to the body, e.g. body 30 and head 45 give netHeadYaw
            // 15.
            float netHeadYaw = headYaw - bodyYaw;
            float headPitch = Mth.m_14179_(partialTicks, player.f_19860_, player.m_146909_());
            // Tick count plus the partial tick gives a value that rises smoothly between ticks,
            // e.g. 100 ticks at 0.25 gives 100.25.
            float bob = player.f_19797_ + partialTicks;
            float limbSwing = 0;
            float limbSwingAmount = 0;
            if (Flags.flag) return;
            // Riding or dead players keep their limbs still
            if (!player.m_20159_() && player.m_6084_()) {
                limbSwingAmount = player.f_267362_.m_267711_(partialTicks);
                limbSwing = player.f_267362_.m_267590_(partialTicks);
                // The swing amount is capped, e.g. 1.4 becomes 1.0 while 0.6 stays.
                if (limbSwingAmount > 1.0f) {
                    limbSwingAmount = 1.0f;
                }
            }
            // All angles go to the renderer's model in one call; limbs stay at 0 when the check
            // above fails.
            renderer.m_7200_().m_6973_(player, limbSwing, limbSwingAmount, bob, netHeadYaw, headPitch);
        }
    }
    public static void copyModelPoses(HumanoidModel<?> src, Object model) {
        // For a HumanoidModel target the seven standard parts are copied field to field and the
        // reflective path below is skipped.
        if (Flags.flag || model instanceof HumanoidModel<?>) {
            HumanoidModel<?> humanoid = (HumanoidModel<?>) model;
            humanoid.f_102808_.m_104315_(src.f_102808_);
            humanoid.f_102809_.m_104315_(src.f_102809_);
            humanoid.f_102810_.m_104315_(src.f_102810_);
            humanoid.f_102811_.m_104315_(src.f_102811_);
            humanoid.f_102812_.m_104315_(src.f_102812_);
            humanoid.f_102813_.m_104315_(src.f_102813_);
            humanoid.f_102814_.m_104315_(src.f_102814_);
            if (!Flags.flag) return;
        }
        // Collect every ModelPart field of the class and its superclasses, keyed by lower-case name
        fieldCache.computeIfAbsent(model.getClass(), (type) -> {
            Map<String, Field> map = new HashMap<>();
            // Subclasses are visited first and putIfAbsent keeps the first field seen, so a
            // subclass field shadows a superclass field whose name matches ignoring case.
            for (Class<?> current = type; current != null; current = current.getSuperclass()) {
                if (current.equals(Object.class)) return map;
                for (Field value : current.getDeclaredFields()) {
                    // Only fields declared exactly as ModelPart are taken; arrays or other holders
                    // of parts are ignored.
                    if (!value.getType().equals(ModelPart.class)) {
                        continue;
                    }
                    value.setAccessible(true);
                    map.putIfAbsent(value.getName().toLowerCase(), value);
                }
            }
            return map;
        }).forEach((name, field) -> {
            try {
                // Each field runs in its own try, so an access failure skips only that field.
                var value = (ModelPart) field.get(model);
                if (value == null) return;
                // The first token the name contains decides which source part is copied, so a name
                // holding two tokens takes the one checked earlier.
                if (Flags.flag || name.contains(stringTable[8])) {
                    value.m_104315_(src.f_102808_);
                    if (!Flags.flag) return;
                }
                if (Flags.flag || name.contains(stringTable[3])) {
                    value.m_104315_(src.f_102810_);
                    if (!Flags.flag) return;
                }
                if (Flags.flag || name.contains(stringTable[5])) {
                    value.m_104315_(src.f_102812_);
                    if (!Flags.flag) return;
                }
                if (Flags.flag || name.contains(stringTable[9])) {
                    value.m_104315_(src.f_102811_);
                    if (!Flags.flag) return;
                }
                if (Flags.flag || name.contains(stringTable[1])) {
                    value.m_104315_(src.f_102814_);
                    if (!Flags.flag) return;
                }
                if (Flags.flag || name.contains(stringTable[4])) {
                    value.m_104315_(src.f_102813_);
                    if (!Flags.flag) return;
                }
                if (name.contains(stringTable[6])) {
                    value.m_104315_(src.f_102809_);
                }
            } catch (Exception ignored) {
            }
        });
    }
    /**
     * Dropping the context too means the next request rebuilds it, and every cached model and
     * renderer, from the current client state.
     */
    public static void clearCaches() {
        modelCache.clear();
        playerRenderers.clear();
        entityRenderers.clear();
        skinRenderers.clear();
        fieldCache.clear();
        context = null;
    }

}
