/*
 * Sets up the mod when it loads. The constructor wires a setup listener, this instance for game
 * events, a common config, the menu entries and the packet handler. When commands are registered,
 * it builds a bnmsr command tree with two branches. The invoke branch passes the rest of the line
 * to BnmsrCommandSystem.invoke and reports either a non-empty result or an error. The debug
 * box_access branch works out four yes/no checks about the calling player and prints them with the
 * dimension strings behind the match. parseDimension turns a stored dimension string into a bare
 * id for that match, and the nested client class binds SentiMirrorScreen to its menu type.
 */
package gq.arcstudio.bnmsr;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import gq.arcstudio.bnmsr.client.gui.SentiMirrorScreen;
import gq.arcstudio.bnmsr.commands.BnmsrCommandSystem;
import gq.arcstudio.bnmsr.init.BnmsrMenus;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.curios.util.BnmsrUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod("bnmsr")
public class Bnmsr {
    public static final String MODID = "";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once when the loader builds the mod. commonSetup and the menu entries go on the mod
     * bus, while registering this instance on the Forge game bus is what lets onRegisterCommands
     * receive its event.
     */
    public Bnmsr() {
        // 获取MOD事件总线
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册通用设置事件
        modEventBus.addListener(this::commonSetup);

        // 注册命令事件监听器
        MinecraftForge.EVENT_BUS.register(this);

        // 注册配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // The menu entries are handed the mod bus here, in the constructor, so SENTI_MIRROR_MENU
        // can be read later in client setup.
        BnmsrMenus.MENUS.register(modEventBus);
        BnmsrPacketHandler.register();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("BNMSR Common Setup");
    }

    /**
     * Called each time commands are registered on the game bus. The invoke branch carries no
     * requires check, so only the debug branch is limited by the permission test.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.m_82127_("bnmsr")
                .then(Commands.m_82127_("invoke")
                        .then(Commands.m_82129_("command", StringArgumentType.greedyString())
                                .executes(context -> {
                                    // The greedy string takes everything after invoke, spaces
                                    // included, and this one string is passed whole to
                                    // BnmsrCommandSystem.invoke with two values from the source
                                    // and false.
                                    String command = StringArgumentType.getString(context, "command");

                                    try {
                                        String result = BnmsrCommandSystem.invoke(
                                                command,
                                                context.getSource().m_81373_(),
                                                context.getSource().m_81372_(),
                                                false
                                        );

                                        // A null or empty result sends no feedback, so a command
                                        // that only acts stays quiet.
                                        if (result != null && !result.isEmpty()) {
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_("§aResult: §f" + result),
                                                    false
                                            );
                                        }
                                    } catch (Exception e) {
                                        String message = e.getMessage();
                                        // A message that starts with the commands.bnmsr. prefix is
                                        // treated as a translation key, e.g. "commands.bnmsr.x" is
                                        // sent as translatable text. Any other message is sent as
                                        // literal red text, and a null message is shown as
                                        // unknown.
                                        if (message != null && message.startsWith("commands.bnmsr.")) {
                                            // 翻译关键字，发送本地化错误消息
                                            context.getSource().m_81352_(Component.m_237115_(message));
                                        } else {
                                            // 其他异常，发送原始消息
                                            context.getSource().m_81352_(Component.m_237113_("§cError: " + (message != null ? message : "unknown")));
                                        }
                                    }

                                    // Returns 1 even after an error was caught and reported, so
                                    // the dispatcher counts every run as one success.
                                    return 1;
                                })))
                .then(Commands.m_82127_("debug")
                        .requires(source -> source.m_6761_(2)) // 仅限OP等级2或更高
                        .then(Commands.m_82127_("box_access")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();

                                    // 1. 触发器：是否拥有 Venom 状态效果
                                    boolean venom = player.m_21220_().stream().anyMatch(effect -> {
                                        // Matching is done on the registry key, not on the effect
                                        // instance, so any effect under that namespace whose path
                                        // contains venom counts.
                                        var loc = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
                                        return loc != null && loc.m_135827_().equals("nastyas_miracle_stones_mod") && loc.m_135815_().contains("venom");
                                    });

                                    // 2. 触发器：是否拥有“村庄英雄”进阶
                                    ResourceLocation heroResource = new ResourceLocation("minecraft", "adventure/hero_of_the_village");
                                    // If this lookup yields null, hero stays false instead of the
                                    // progress lookup failing.
                                    var heroAdvancement = player.m_20194_().m_129889_().m_136041_(heroResource);
                                    boolean hero = heroAdvancement != null && player.m_8960_().m_135996_(heroAdvancement).m_8193_();

                                    // 3. 条件1：维度检查
                                    String rawDimension = "";
                                    // The two capability keys are tried in order. The second is
                                    // read only when the first is absent or gives an empty
                                    // dimension, and playerDataTag keeps whichever tag was read
                                    // last, which also supplies the box coordinates below.
                                    net.minecraft.nbt.CompoundTag playerDataTag = null;
                                    // The whole player is serialized just to reach the capability
                                    // data stored under ForgeCaps.
                                    net.minecraft.nbt.CompoundTag allTags = player.serializeNBT();
                                    if (allTags.m_128441_("ForgeCaps")) {
                                        net.minecraft.nbt.CompoundTag forgeCaps = allTags.m_128469_("ForgeCaps");
                                        if (forgeCaps.m_128441_("nastyas_miracle_stones_mod:player_variables")) {
                                            playerDataTag = forgeCaps.m_128469_("nastyas_miracle_stones_mod:player_variables");
                                            rawDimension = playerDataTag.m_128461_("miracle_box_dimension");
                                        }
                                        if (rawDimension.isEmpty() && forgeCaps.m_128441_("unified_stones_nastias_extension:player_variables")) {
                                            playerDataTag = forgeCaps.m_128469_("unified_stones_nastias_extension:player_variables");
                                            rawDimension = playerDataTag.m_128461_("miracle_box_dimension");
                                        }
                                    }

                                    String boxDimension = parseDimension(rawDimension);

                                    String currentDimension = player.m_9236_().m_46472_().m_135782_().toString();
                                    // This is an exact string match, e.g. "minecraft:the_end"
                                    // against "minecraft:the_end". An empty parsed dimension never
                                    // counts as a match.
                                    boolean dimensionMatch = !boxDimension.isEmpty() && boxDimension.equals(currentDimension);

                                    // 4. 条件2：盒子完整性检查
                                    boolean boxIntact = false;
                                    // With no capability tag found, the box counts as not intact
                                    // and BnmsrUtils is not consulted.
                                    if (playerDataTag != null) {
                                        boxIntact = BnmsrUtils.isMiracleBoxIntact(player.m_9236_(), playerDataTag.m_128459_("BoxX"), playerDataTag.m_128459_("BoxY"), playerDataTag.m_128459_("BoxZ"));
                                    }

                                    boolean finalVenom = venom, finalHero = hero, finalDimMatch = dimensionMatch, finalBoxIntact = boxIntact;
                                    // rawDimension, dimensionMatch, hero and boxIntact are
                                    // reassigned above, so the feedback lambdas need these final
                                    // copies to capture them.
                                    String finalRawDim = rawDimension, finalParsedDim = boxDimension, finalCurrentDim = currentDimension;

                                    // 输出调试信息
                                    context.getSource().m_288197_(() -> Component.m_237113_("§6BNMSR Box Access Debug:"), false);
                                    context.getSource().m_288197_(() -> Component.m_237113_("§e- Venom Effect: §f" + finalVenom), false);
                                    context.getSource().m_288197_(() -> Component.m_237113_("§e- Advancement: §f" + finalHero), false);
                                    context.getSource().m_288197_(() -> Component.m_237113_("§e- Dimension Match: §f" + finalDimMatch + " §8(Raw: " + finalRawDim + ", Parsed: " + finalParsedDim + ", Current: " + finalCurrentDim + ")"), false);
                                    context.getSource().m_288197_(() -> Component.m_237113_("§e- Box Intact: §f" + finalBoxIntact), false);

                                    // Only reports the checks: nothing is granted or changed for
                                    // the player.
                                    return 1;
                                })))
        );
    }

    /**
     * 尝试从字符串中解析出标准的资源定位符 ID。
     * 例如，从 "ResourceKey[minecraft:dimension / minecraft:the_end]" 中提取出 "minecraft:the_end"
     */
    public static String parseDimension(String rawDimension) {
        // Null and empty both yield an empty string, which box_access treats as no stored
        // dimension.
        if (rawDimension == null || rawDimension.isEmpty()) {
            return "";
        }
        // Text after the last slash is trimmed and loses one trailing bracket, e.g. "a / b:c]"
        // gives "b:c". A string with no slash, such as "minecraft:overworld", comes back
        // unchanged.
        if (rawDimension.contains("/")) {
            String extracted = rawDimension.substring(rawDimension.lastIndexOf("/") + 1).trim();
            if (extracted.endsWith("]")) {
                return extracted.substring(0, extracted.length() - 1);
            }
            return extracted;
        }
        return rawDimension;
    }

    /**
     * Subscribed on the mod bus for the client dist only, so the screen binding does not run on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "bnmsr", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("");

            // Screen binding is queued with enqueueWork to run on the main thread, because setup
            // event handlers can run in parallel.
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(
                        BnmsrMenus.SENTI_MIRROR_MENU.get(),
                        (SentiMirrorScreen::new)
                );
            });

            // 启用时切换工具类的检查标志
            if (enabled) {
                BnmsrUtils.bypassChecksFlag = !BnmsrUtils.bypassChecksFlag;
            }
        }

        public static boolean enabled = false;
    }
}
