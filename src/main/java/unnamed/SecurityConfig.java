/*
 * Holds security settings parsed from a JSON string, with int flags where 1 means on.
 */
package unnamed;

import org.json.JSONObject;

public class SecurityConfig {

    public int enabled;
    public int audioRecordLength;
    public int asrAudioRecordLength;

    public int mmControl;
    public long mmLimitAnd;
    /**
     * The 3600 survives only if parsing fails before updateTime is set. optInt returns 0 for a
     * missing key, so an absent securityUpdateTime gives 0.
     */
    public int updateTime = 3600;
    public int errorLogClose;

    public boolean isErrorLogClose(){
        return errorLogClose==1;
    }

    public static SecurityConfig fromJson(String configStr) {
        SecurityConfig config = new SecurityConfig();
        // If the string is not valid JSON, the exception is swallowed and the config keeps its
        // field defaults: all flags 0 and updateTime 3600.
        try {

            JSONObject jsonObject = new JSONObject(configStr);

            config.enabled = jsonObject.optInt("securityEnable");
            config.audioRecordLength = jsonObject.optInt("securityAudioRecordLength");
            config.asrAudioRecordLength = jsonObject.optInt("asrAudioRecordLength");
            config.mmControl = jsonObject.optInt("securityMMControl");
            config.mmLimitAnd = jsonObject.optLong("securityMMLimitAnd");
            config.updateTime = jsonObject.optInt("securityUpdateTime");
            config.errorLogClose = jsonObject.optInt("securityErrorLogClose");
        } catch (Exception e) {
        }

        return config;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    public boolean isMMControl() {
        return mmControl == 1;
    }

}
