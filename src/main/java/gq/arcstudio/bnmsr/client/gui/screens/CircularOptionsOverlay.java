/*
 * Shows a ring of options around the point at half f_96543_ and half f_96544_ while a bound key or
 * mouse button is held, and passes the option under the cursor to onSelect once it is released.
 * Each tick checks the key through isKeyPressed; when the key is up it calls m_7379_, which finds
 * the hovered slice with getHoveredIndex and then calls the superclass m_7379_. Both m_94757_ and
 * the draw pass write the mouse position fields, so the choice follows the last position either of
 * them saw. Drawing sweeps the ring open clockwise from the top over FADE_TICKS ticks, builds each
 * slice as quads in drawArc, then places each name and icon at the middle of its slice.
 */
package gq.arcstudio.bnmsr.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class CircularOptionsOverlay extends Screen {

    private static final float OUTER_RADIUS = 250f;
    /**
     * Largest angle in radians that one quad of an arc may span, so longer arcs are split into
     * more quads.
     */
    private static final float ARC_STEP = 0.0069444445f; // 弧线线段采样步长

    protected final List<CircularOption> options;
    protected final ItemStack item;
    protected final Consumer<CircularOption> onSelect;
    protected final InputConstants.Key key;
    protected final int index;
    private final double sliceAngle;
    protected double mouseX;
    protected double mouseY;

    /**
     * Counts ticks since opening, but stops rising at FADE_TICKS. The quick-tap rule in m_7379_
     * relies on this count.
     */
    protected int ticks = 0;
    private static final int FADE_TICKS = 8; // 约 0.4 秒淡入

    public CircularOptionsOverlay(List<CircularOption> options, ItemStack item, Consumer<CircularOption> onSelect, InputConstants.Key key, int index) {
        super(Component.m_237119_());
        this.options = options;
        this.item = item;
        this.onSelect = onSelect;
        this.key = key;
        this.index = index;
        // With no options the slice angle stays 0 rather than dividing by zero, and
        // getHoveredIndex then reports no hover.
        this.sliceAngle = options.isEmpty() ? 0 : (2 * Math.PI) / options.size();
    }

    /**
     * Angle of the cursor around the centre: 0 points straight up and the angle grows clockwise,
     * since screen y points down. The cursor directly right of centre gives atan2 = 0 plus π/2, so
     * the angle is π/2.
     */
    private double getMouseAngle() {
        double cx = this.f_96543_ / 2.0;
        double cy = this.f_96544_ / 2.0;

        double dx = this.mouseX - cx;
        double dy = this.mouseY - cy;
        double angle = Math.atan2(dy, dx) + Math.PI / 2;

        // atan2 plus π/2 spans [-π/2, 3π/2], so adding 2π to negative values maps every angle into
        // [0, 2π).
        if (angle < 0) {
            angle += 2 * Math.PI;
        }

        return angle;
    }

    protected int getHoveredIndex(float outerRadius) {
        double cx = this.f_96543_ / 2.0;
        double cy = this.f_96544_ / 2.0;

        double dx = this.mouseX - cx;
        double dy = this.mouseY - cy;
        double distance = Math.sqrt(dx * dx + dy * dy);

        // Only a lower bound is checked, so a cursor beyond the outer ring still selects the slice
        // in its direction.
        if (distance < outerRadius / 3.0f) {
            return -1; // 鼠标在中心空洞区域，无选项高亮
        }

        double angle = getMouseAngle();
        if (this.sliceAngle == 0) return -1;

        int index = (int) (angle / this.sliceAngle);
        // Rounding can push angle / sliceAngle up to the option count, so the index is clamped to
        // the last slice.
        if (index >= this.options.size()) index = this.options.size() - 1;

        return index;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // Stops at FADE_TICKS, so the fade factor in drawing reaches exactly 1 and stays there.
        if (this.ticks < FADE_TICKS) {
            this.ticks++;
        }

        // 按键松开时关闭界面并确认选择
        if (!isKeyPressed(this.key)) {
            this.m_7379_();
            return;
        }
    }

    public static boolean isKeyPressed(InputConstants.Key key) {
        long windowHandle = Minecraft.m_91087_().m_91268_().m_85439_();
        if (key.m_84868_() == InputConstants.Type.MOUSE) {
            return GLFW.glfwGetMouseButton(windowHandle, key.m_84873_()) == GLFW.GLFW_PRESS;
        } else {
            return InputConstants.m_84830_(windowHandle, key.m_84873_());
        }
    }

    @Override
    public void m_7379_() {
        float outerRadius = OUTER_RADIUS / 2.0f;
        int selectedOption = getHoveredIndex(outerRadius);
        // The bounds check guards against a hover index that is no longer valid for the list.
        if (selectedOption != -1 && selectedOption < this.options.size()) {
            this.onSelect.accept(this.options.get(selectedOption));
        } else if (this.ticks < 5) {
            // 打开后不到 5 个 tick 就关闭且未指向任何选项时，选择第一个选项
            if (!this.options.isEmpty()) this.onSelect.accept(this.options.get(0));
        }
        super.m_7379_();
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        super.m_94757_(mouseX, mouseY);
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing overwrites the stored position with whole-pixel values each frame.
        this.mouseX = mouseX;
        this.mouseY = mouseY;

        // 计算淡入进度
        float fadeIn = (ticks + partialTick) / FADE_TICKS;
        if (fadeIn > 1.0f) {
            fadeIn = 1.0f;
        }
        // This ease-out curve opens quickly and slows near the end. For example, at ticks = 4 with
        // partialTick 0, fadeIn is 0.5, so maxAngle = 0.5 × 1.5 × 2π = 1.5π, which is three
        // quarters of the ring.
        double maxAngle = fadeIn * (2.0f - fadeIn) * 2.0f * Math.PI; // 动画展开角度

        float outerRadius = OUTER_RADIUS / 2.0f;
        float innerRadius = outerRadius / 3.0f;

        int hoveredIndex = getHoveredIndex(outerRadius);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Culling is turned off so the winding order of the quads built in drawArc cannot hide
        // them.
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();

        for (int i = 0; i < this.options.size(); i++) {
            double startAngle = i * this.sliceAngle;
            double endAngle = (i + 1) * this.sliceAngle;

            // 如果整个扇区都超出动画进度，则跳过
            if (startAngle > maxAngle) continue;

            // 确保结束角度不超过当前展开到的最大角度
            double clampedEndAngle = Math.min(endAngle, maxAngle);

            // Slices that are not hovered get color 0, which drawArc turns into black at alpha
            // 150.
            int color = 0;
            if (i == hoveredIndex) {
                color = this.options.get(i).getColor();
            }
            drawArc(bufferBuilder, matrix,
                    this.f_96543_ / 2.0f, this.f_96544_ / 2.0f, 0.0f,
                    innerRadius, outerRadius,
                    startAngle, clampedEndAngle, color);
        }

        tesselator.m_85914_();

        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();

        // 只在动画展开到的位置渲染文本，与扇区展开保持一致
        for (int i = 0; i < this.options.size(); i++) {
            double centerAngle = (i + 0.5) * this.sliceAngle;
            if (centerAngle > maxAngle) continue;

            // Labels sit halfway between the inner and outer radius, using the same sine and
            // cosine layout as drawArc, so each label lines up with its slice.
            float textRadius = (innerRadius + outerRadius) / 2.0f;
            float textX = this.f_96543_ / 2.0f + (float) (textRadius * Math.sin(centerAngle));
            float textY = this.f_96544_ / 2.0f - (float) (textRadius * Math.cos(centerAngle));

            MutableComponent optionName = Component.m_237115_(this.options.get(i).getNameKey());
            graphics.m_280653_(this.f_96547_, optionName, (int) textX, (int) textY - 15, 0xFFFFFF);

            ItemStack icon = this.options.get(i).icon();
            if (!icon.m_41619_()) {
                // The icon is drawn 8 px left of the point so that it is centred under the name,
                // which is drawn 15 px above it.
                graphics.m_280480_(icon, (int) textX - 8, (int) textY - 2);
            }
        }
    }

    protected void drawArc(BufferBuilder builder, Matrix4f matrix, float centerX, float centerY,
                           float zLevel, float innerRadius, float outerRadius,
                           double startAngle, double endAngle, int color) {
        double totalAngle = endAngle - startAngle;
        if (totalAngle <= 0) return;

        // The segment count is rounded up, and never less than 1, so no quad spans more than
        // ARC_STEP radians.
        int segments = Math.max(1, Mth.m_14165_(totalAngle / ARC_STEP));

        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Only the RGB bits of color are used; the alpha is always 150, whatever the top byte of
        // color holds.
        int a = 150;

        double step = totalAngle / segments;

        for (int j = 0; j < segments; j++) {
            double a1 = startAngle + j * step;
            double a2 = startAngle + (j + 1) * step;

            float x1In = centerX + innerRadius * (float) Math.sin(a1);
            float y1In = centerY - innerRadius * (float) Math.cos(a1);
            float x1Out = centerX + outerRadius * (float) Math.sin(a1);
            float y1Out = centerY - outerRadius * (float) Math.cos(a1);
            float x2Out = centerX + outerRadius * (float) Math.sin(a2);
            float y2Out = centerY - outerRadius * (float) Math.cos(a2);
            float x2In = centerX + innerRadius * (float) Math.sin(a2);
            float y2In = centerY - innerRadius * (float) Math.cos(a2);
            // Each quad runs outer start, inner start, inner end, outer end, so consecutive quads
            // share edges and fill the band without gaps.
            builder.m_252986_(matrix, x1Out, y1Out, zLevel).m_6122_(r, g, b, a).m_5752_();
            builder.m_252986_(matrix, x1In, y1In, zLevel).m_6122_(r, g, b, a).m_5752_();
            builder.m_252986_(matrix, x2In, y2In, zLevel).m_6122_(r, g, b, a).m_5752_();
            builder.m_252986_(matrix, x2Out, y2Out, zLevel).m_6122_(r, g, b, a).m_5752_();
        }
    }
}
