/*
 * Carries a pay result back to SpecialEffectsActivity for one effect item, and the stored index
 * chooses which of four static handlers receives it.
 */
package flc.ast.activity;

import effects.SpecialEffectItem;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class SpecialEffectsPayCallback implements IUserSysEvent.IPayEventCallback {
    /**
     * Values 0, 1 and 2 map to specific handlers, and any other value goes to
     * onEffectDefaultPayOk.
     */
    public final int index;
    public final SpecialEffectsActivity activity;
    public final SpecialEffectItem effect;

    public SpecialEffectsPayCallback(SpecialEffectsActivity activity, SpecialEffectItem specialEffectItem, int i) {
        this.index = i;
        this.activity = activity;
        this.effect = specialEffectItem;
    }

    @Override
    public final void onPayOk(boolean z) {
        // index picks which pay-result handler of the activity runs
        switch (index) {
            case 0:
                SpecialEffectsActivity.onEffectPayOk(activity, effect, z);
                break;
            case 1:
                SpecialEffectsActivity.onEffectItemPayOk(activity, effect, z);
                break;
            case 2:
                SpecialEffectsActivity.onEffectClickPayOk(activity, effect, z);
                break;
            default:
                SpecialEffectsActivity.onEffectDefaultPayOk(activity, effect, z);
                break;
        }
    }
}
