package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

public class EventReporter {
    public static final String STRING_001 = StringDecoder.decode("");

    public static final String STRING_002 = StringDecoder.decode("");

    public static final String STRING_003 = StringDecoder.decode("");

    public static final String STRING_004 = StringDecoder.decode("");

    public static final String STRING_005 = StringDecoder.decode("");

    public static final String STRING_006 = StringDecoder.decode("");

    public static final String STRING_007 = StringDecoder.decode("");

    public static final String STRING_008 = StringDecoder.decode("");

    public static final String STRING_009 = StringDecoder.decode("");

    public static final String STRING_010 = StringDecoder.decode("");

    public static final String STRING_011 = StringDecoder.decode("");

    public static final String STRING_012 = StringDecoder.decode("");

    public static final String STRING_013 = StringDecoder.decode("");

    public static final String STRING_014 = StringDecoder.decode("");

    public static final String STRING_015 = StringDecoder.decode("");

    public static final String STRING_016 = StringDecoder.decode("");

    public static final String STRING_017 = StringDecoder.decode("");

    public static final String STRING_018 = StringDecoder.decode("");

    public static final String STRING_019 = StringDecoder.decode("");

    public static final String STRING_020 = StringDecoder.decode("");

    public static final String STRING_021 = StringDecoder.decode("");

    public static final String STRING_022 = StringDecoder.decode("");

    public static final String STRING_023 = StringDecoder.decode("");

    public static final String STRING_024 = StringDecoder.decode("");

    public static final String STRING_025 = StringDecoder.decode("");

    public static final String STRING_026 = StringDecoder.decode("");

    public static final String STRING_027 = StringDecoder.decode("");

    public static final String STRING_028 = StringDecoder.decode("");

    public static final String STRING_029 = StringDecoder.decode("");

    public static final String STRING_030 = StringDecoder.decode("");

    public static final String STRING_031 = StringDecoder.decode("");

    public static final String STRING_032 = StringDecoder.decode("");

    public static final String STRING_033 = StringDecoder.decode("");

    public static final String STRING_034 = StringDecoder.decode("");

    public static final String STRING_035 = StringDecoder.decode("");

    public static final String STRING_036 = StringDecoder.decode("");

    public static final String STRING_037 = StringDecoder.decode("");

    public static final String STRING_038 = StringDecoder.decode("");

    public static final String STRING_039 = StringDecoder.decode("");

    public static final String STRING_040 = StringDecoder.decode("");

    public static final String STRING_041 = StringDecoder.decode("");

    public static final String STRING_042 = StringDecoder.decode("");

    public static final String STRING_043 = StringDecoder.decode("");

    public static final String STRING_044 = StringDecoder.decode("");

    public static final String STRING_045 = StringDecoder.decode("");

    public static final String STRING_046 = StringDecoder.decode("");

    public static final String STRING_047 = StringDecoder.decode("");

    public static final String STRING_048 = StringDecoder.decode("");

    public static final String STRING_049 = StringDecoder.decode("");

    public static final String STRING_050 = StringDecoder.decode("");

    public static final String STRING_051 = StringDecoder.decode("");

    public static final String STRING_052 = StringDecoder.decode("");

    public static final String STRING_053 = StringDecoder.decode("");

    public static final String STRING_054 = StringDecoder.decode("");

    public static final String STRING_055 = StringDecoder.decode("");

    public static final String STRING_056 = StringDecoder.decode("");

    public static final String STRING_057 = StringDecoder.decode("");

    public static final String STRING_058 = StringDecoder.decode("");

    public static final String STRING_059 = StringDecoder.decode("");

    public static final String STRING_060 = StringDecoder.decode("");

    public static final String STRING_061 = StringDecoder.decode("");

    public static final String STRING_062 = StringDecoder.decode("");

    public static final String STRING_063 = StringDecoder.decode("");

    public static final String STRING_064 = StringDecoder.decode("");

    public static final String STRING_065 = StringDecoder.decode("");

    public static final String STRING_066 = StringDecoder.decode("");

    public static final String STRING_067 = StringDecoder.decode("");

    public static final String STRING_068 = StringDecoder.decode("");

    public static final String STRING_069 = StringDecoder.decode("");

    public static final String STRING_070 = StringDecoder.decode("");

    public static final String STRING_071 = StringDecoder.decode("");

    public static final String STRING_072 = StringDecoder.decode("");

    public static final String STRING_073 = StringDecoder.decode("");

    public static final String STRING_074 = StringDecoder.decode("");

    public static final String STRING_075 = StringDecoder.decode("");

    public static final String STRING_076 = StringDecoder.decode("");

    public static final String STRING_077 = StringDecoder.decode("");

    public static final String STRING_078 = StringDecoder.decode("");

    public static final String STRING_079 = StringDecoder.decode("");

    public static final String STRING_080 = StringDecoder.decode("");

    public static final String STRING_081 = StringDecoder.decode("");

    public static final String STRING_082 = StringDecoder.decode("");

    public static final String STRING_083 = StringDecoder.decode("");

    public static final String STRING_084 = StringDecoder.decode("");

    public static final String STRING_085 = StringDecoder.decode("");

    public static final String STRING_086 = StringDecoder.decode("");

    public static final String STRING_087 = StringDecoder.decode("");

    public static final String STRING_088 = StringDecoder.decode("");

    public static final String STRING_089 = StringDecoder.decode("");

    public static final String STRING_090 = StringDecoder.decode("");

    public static final String STRING_091 = StringDecoder.decode("");

    public static final String STRING_092 = StringDecoder.decode("");

    public static final String STRING_093 = StringDecoder.decode("");

    public static final String STRING_094 = StringDecoder.decode("");

    public static final String STRING_095 = StringDecoder.decode("");

    public static final String STRING_096 = StringDecoder.decode("");

    public static final String STRING_097 = StringDecoder.decode("");

    public static final String STRING_098 = StringDecoder.decode("");

    public static final String STRING_099 = StringDecoder.decode("");

    public static final String STRING_100 = StringDecoder.decode("");

    public static final String STRING_101 = StringDecoder.decode("");

    public static final String STRING_102 = StringDecoder.decode("");

    public static final String STRING_103 = StringDecoder.decode("");

    public static final String STRING_104 = StringDecoder.decode("");

    public static final String STRING_105 = StringDecoder.decode("");

    public static final String STRING_106 = StringDecoder.decode("");

    public static final String STRING_107 = StringDecoder.decode("");

    public static final String STRING_108 = StringDecoder.decode("");

    public static final String STRING_109 = StringDecoder.decode("");

    public static final String STRING_110 = StringDecoder.decode("");

    public static final String STRING_111 = StringDecoder.decode("");

    public static final String STRING_112 = StringDecoder.decode("");

    public static final String STRING_113 = StringDecoder.decode("");

    public static final String STRING_114 = StringDecoder.decode("");

    public static final String STRING_115 = StringDecoder.decode("");

    public static final String STRING_116 = StringDecoder.decode("");

    public static final String STRING_117 = StringDecoder.decode("");

    public static final String STRING_118 = StringDecoder.decode("");

    public static final String STRING_119 = StringDecoder.decode("");

    public static final String STRING_120 = StringDecoder.decode("");

    public static final String STRING_121 = StringDecoder.decode("");

    public static final String STRING_122 = StringDecoder.decode("");

    public static final String STRING_123 = StringDecoder.decode("");

    public static final String STRING_124 = StringDecoder.decode("");

    public static final String STRING_125 = StringDecoder.decode("");

    public static final String STRING_126 = StringDecoder.decode("");

    public static final String STRING_127 = StringDecoder.decode("");

    public static final String STRING_128 = StringDecoder.decode("");

    public static final String STRING_129 = StringDecoder.decode("");

    public static final String STRING_130 = StringDecoder.decode("");

    public static final String STRING_131 = StringDecoder.decode("");

    public static final String STRING_132 = StringDecoder.decode("");

    public static final String STRING_133 = StringDecoder.decode("");

    public static final String STRING_134 = StringDecoder.decode("");

    public static final String STRING_135 = StringDecoder.decode("");

    public static final String STRING_136 = StringDecoder.decode("");

    public static final String STRING_137 = StringDecoder.decode("");

    public static final String STRING_138 = StringDecoder.decode("");

    public static final String STRING_139 = StringDecoder.decode("");

    public static final String STRING_140 = StringDecoder.decode("");

    public static final String STRING_141 = StringDecoder.decode("");

    public static final String STRING_142 = StringDecoder.decode("");

    public static final String STRING_143 = StringDecoder.decode("");

    public static final String STRING_144 = StringDecoder.decode("");

    public static final String STRING_145 = StringDecoder.decode("");

    public static final String STRING_146 = StringDecoder.decode("");

    public static final String STRING_147 = StringDecoder.decode("");

    public static final String STRING_148 = StringDecoder.decode("");

    public static final String STRING_149 = StringDecoder.decode("");

    public static final String STRING_150 = StringDecoder.decode("");

    public static final String STRING_151 = StringDecoder.decode("");

    public static final String STRING_152 = StringDecoder.decode("");

    public static final String STRING_153 = StringDecoder.decode("");

    public static final String STRING_154 = StringDecoder.decode("");

    public static final String STRING_155 = StringDecoder.decode("");

    public static final String STRING_156 = StringDecoder.decode("");

    public static final String STRING_157 = StringDecoder.decode("");

    public static final String STRING_158 = StringDecoder.decode("");

    public static final String STRING_159 = StringDecoder.decode("");

    public static final String STRING_160 = StringDecoder.decode("");

    public static final String STRING_161 = StringDecoder.decode("");

    public static final String STRING_162 = StringDecoder.decode("");

    public static final String STRING_163 = StringDecoder.decode("");

    public static final String STRING_164 = StringDecoder.decode("");

    public static final String STRING_165 = StringDecoder.decode("");

    public static final String STRING_166 = StringDecoder.decode("");

    public static final String STRING_167 = StringDecoder.decode("");

    public static final String STRING_168 = StringDecoder.decode("");

    public static final String STRING_169 = StringDecoder.decode("");

    public static final String STRING_170 = StringDecoder.decode("");

    public static final String STRING_171 = StringDecoder.decode("");

    public static final String STRING_172 = StringDecoder.decode("");

    public static final String STRING_173 = StringDecoder.decode("");

    public static final String STRING_174 = StringDecoder.decode("");

    public static final String STRING_175 = StringDecoder.decode("");

    public static final String STRING_176 = StringDecoder.decode("");

    public static final String STRING_177 = StringDecoder.decode("");

    public static final String STRING_178 = StringDecoder.decode("");

    public static final String STRING_179 = StringDecoder.decode("");

    public static final String STRING_180 = StringDecoder.decode("");

    public static final String STRING_181 = StringDecoder.decode("");

    public static final String STRING_182 = StringDecoder.decode("");

    public static final String STRING_183 = StringDecoder.decode("");

    public static final String STRING_184 = StringDecoder.decode("");

    public static final String STRING_185 = StringDecoder.decode("");

    public static final String STRING_186 = StringDecoder.decode("");

    public static final String STRING_187 = StringDecoder.decode("");

    public static final String STRING_188 = StringDecoder.decode("");

    public static final String STRING_189 = StringDecoder.decode("");

    public static final String STRING_190 = StringDecoder.decode("");

    public static final String STRING_191 = StringDecoder.decode("");

    public static final String STRING_192 = StringDecoder.decode("");

    public static final String STRING_193 = StringDecoder.decode("");

    public static final String STRING_194 = StringDecoder.decode("");

    public static final String STRING_195 = StringDecoder.decode("");

    public static final String STRING_196 = StringDecoder.decode("");

    public static final String STRING_197 = StringDecoder.decode("");

    public static final String STRING_198 = StringDecoder.decode("");

    public static final String STRING_199 = StringDecoder.decode("");

    public static final String STRING_200 = StringDecoder.decode("");

    public static final String STRING_201 = StringDecoder.decode("");

    public static final String STRING_202 = StringDecoder.decode("");

    public static final String STRING_203 = StringDecoder.decode("");

    public static final String STRING_204 = StringDecoder.decode("");

    public static final String STRING_205 = StringDecoder.decode("");

    public static final String STRING_206 = StringDecoder.decode("");

    public static final String STRING_207 = StringDecoder.decode("");

    public static final String STRING_208 = StringDecoder.decode("");

    public static final String STRING_209 = StringDecoder.decode("");

    public static final String STRING_210 = StringDecoder.decode("");

    public static final String STRING_211 = StringDecoder.decode("");

    public static final String STRING_212 = StringDecoder.decode("");

    public static final String STRING_213 = StringDecoder.decode("");

    public static final String STRING_214 = StringDecoder.decode("");

    public static final String STRING_215 = StringDecoder.decode("");

    public static final String STRING_216 = StringDecoder.decode("");

    public static final String STRING_217 = StringDecoder.decode("");

    public static final String STRING_218 = StringDecoder.decode("");

    public static final String STRING_219 = StringDecoder.decode("");

    public static final String STRING_220 = StringDecoder.decode("");

    public static final String STRING_221 = StringDecoder.decode("");

    public static final String STRING_222 = StringDecoder.decode("");

    public static final String STRING_223 = StringDecoder.decode("");

    public static final String STRING_224 = StringDecoder.decode("");

    public static final String STRING_225 = StringDecoder.decode("");

    public static final String STRING_226 = StringDecoder.decode("");

    public static final String STRING_227 = StringDecoder.decode("");

    public static final String STRING_228 = StringDecoder.decode("");

    public static final String STRING_229 = StringDecoder.decode("");

    public static final String STRING_230 = StringDecoder.decode("");

    public static final String STRING_231 = StringDecoder.decode("");

    public static final String STRING_232 = StringDecoder.decode("");

    public static final String STRING_233 = StringDecoder.decode("");

    public static final String STRING_234 = StringDecoder.decode("");


    public static void send(String eventName, JSONObject json) {
        dispatch(eventName, json);
    }

    public static EventBuilder event(String eventName) {
        return new EventBuilder(eventName);
    }

    /** 游戏页耗时上报：页面状态、游戏地址 key/子 key 与缓存时长 */
    public static void reportSensorTime(String status, String gameKey, String gameSubKey, int cacheTime) {
        event("game_sensor_time").putString("activity_status", status).putString("game_key", gameKey)
                .putString("game_sub_key", gameSubKey).putInt("cache_time", cacheTime).send();
    }

    /** 游戏的事件：事件名与游戏 id、类型 */
    public static void reportEvent(String eventName, String gameKey, String gameType) {
        event(eventName).putString("game_key", gameKey).putString("game_type", gameType).send();
    }

    public static void track(String eventName) {
        Logger4.log(StringDecoder.decode(""), eventName);
        event(StringDecoder.decode("")).putString(StringDecoder.decode(""), eventName).send();
    }

    private static void dispatch(String eventName, JSONObject json) {
        TrackerHolder.getInstance().track2(eventName, json);
    }


    public static final class EventBuilder {
        private final String name;

        private final JSONObject params;

        public EventBuilder(String unitId) {
            this.name = unitId;
            this.params = new JSONObject();
        }

        public EventBuilder putDouble(String key, double value) {
            try {
                params.put(key, value);
            } catch (Exception e) {

            }
            return this;
        }

        public EventBuilder putInt(String key, int value) {
            try {
                params.put(key, value);
            } catch (Exception e) {

            }
            return this;
        }

        public EventBuilder putLong(String key, long value) {
            try {
                params.put(key, value);
            } catch (Exception e) {

            }
            return this;
        }

        public EventBuilder putString(String key, String value) {
            try {
                params.put(key, value);
            } catch (Exception e) {

            }
            return this;
        }


        public void send() {
            EventReporter.send(this.name, this.params);
        }
    }
}
