/*
 * Holds three named int constants; as static final literals, readers get them copied in at compile
 * time.
 */
package com.dalrerix.yoclubs;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int abc_max_action_buttons = 2131361794;

    public R$integer() {
    }
}
