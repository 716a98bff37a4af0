/*
 * Redirects two kinds of call inside SentiplayerTransformationProcedure.execute, changing results
 * only when the entity is a Player whose m_5833_() is true. Every String.equals call there goes
 * through bnmsr$forceSentiMatch, which can pass a uuid check through the camera Sentiplayer or the
 * selected_sentiplyer_uuid capability value. Every m_135370_ read goes through
 * bnmsr$spoofHadDetransformed, which reports false for DATA_had_detransformed. With require = 0,
 * the mixin still applies if no matching call is found.
 */
package gq.arcstudio.bnmsr.mixin.senti;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SentiplayerTransformationProcedure.class, remap = false)
public class SentiplayerTransformationProcedureMixin {
	
    /**
     * Let the UUID check pass for a spectating player whose camera or selected Sentiplayer matches.
     */
    @Redirect(
        method = "execute",
        at = @At(
            value = "INVOKE",
            target = "Ljava/lang/String;equals(Ljava/lang/Object;)Z"
        ),
        require = 0
    )
    private static boolean bnmsr$forceSentiMatch(String sentiUUID, Object uuid, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity instanceof Player player && player.m_5833_()) {
            // Kiểm tra xem camera của người chơi có đang là Sentiplayer này không
            if (player instanceof ServerPlayer sp && sp.m_8954_() instanceof SentiplayerEntity senti) {
                // Hyphens are stripped and case is ignored, so "12-ab" and "12AB" count as equal.
                if (sentiUUID.replace("-", "").equalsIgnoreCase(senti.m_20149_().replace("-", ""))) {
                    // A camera match passes no matter what the other argument is.
                    return true;
                }
            }
            
            // Kiểm tra UUID Sentiplayer đã chọn trong biến người chơi
            var cap = player.getCapability(net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
            // Unlike the camera path, this path requires both sides of the original comparison to
            // equal the selected uuid.
            if (cap != null && cap.selected_sentiplyer_uuid != null) {
                if (sentiUUID != null && sentiUUID.replace("-", "").equalsIgnoreCase(cap.selected_sentiplyer_uuid.replace("-", ""))) {
                    // toString() lets a non-String argument be compared by its text form.
                    if (uuid != null && uuid.toString().replace("-", "").equalsIgnoreCase(cap.selected_sentiplyer_uuid.replace("-", ""))) {
                        return true;
                    }
                }
            }
        }
        // Other entities, and spectators matching neither path, get the original equals result.
        return sentiUUID.equals(uuid);
    }

    /**
     * Report 'had_detransformed' as false for spectating players
     */
    @Redirect(
        method = "execute",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/network/syncher/SynchedEntityData;m_135370_(Lnet/minecraft/network/syncher/EntityDataAccessor;)Ljava/lang/Object;"
        ),
        require = 0
    )
    private static Object bnmsr$spoofHadDetransformed(SynchedEntityData entityData, EntityDataAccessor<?> key, LevelAccessor world, double x, double y, double z, Entity entity) {
        // The identity check works because the key is the static accessor object itself.
        if (key == SentiplayerEntity.DATA_had_detransformed && entity instanceof Player player && player.m_5833_()) {
            return false;
        }
        // Other keys and other entities read the real stored value.
        return entityData.m_135370_(key);
    }
}
