/*
 * Holds a configuration document read through Moshi, whose @Json names map JSON keys onto fields,
 * with nested static classes mirroring the nested JSON objects. Keys groups the credential fields
 * for each service. NetNodes picks one string from each of its lists using indexes read from
 * AiConfig.INSTANCE, so what its getters return depends on that shared state at call time as well
 * as on the parsed data. The outer getters and setters only read and write the public fields.
 */
package com.ellerix.main.bean;

import com.ellerix.main.config.AiConfig;

import java.util.ArrayList;

import com.squareup.moshi.Json;

public class AiMakerConfig {
    @Json(name = "keys")
    public Keys keys;

    @Json(name = "net_nodes")
    public NetNodes net_nodes;

    @Json(name = "readme")
    public String readme;

    @Json(name = "version")
    public String version;


    public Keys getKeys() {
        return keys;
    }

    public NetNodes getNet_nodes() {
        return net_nodes;
    }

    public String getReadme() {
        return readme;
    }

    public String getVersion() {
        return version;
    }

    public void setKeys(Keys keys) {
        this.keys = keys;
    }

    public void setNet_nodes(NetNodes net_nodes) {
        this.net_nodes = net_nodes;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AiMakerConfig{" +
                "version='" + version + '\'' +
                ", readme='" + readme + '\'' +
                ", keys=" + keys +
                ", net_nodes=" + net_nodes +
                '}';
    }


    /**
     * None of the nested classes overrides toString, so toString here prints class names and hash
     * codes rather than the key strings.
     */
    public static class Keys {
        public VoxboxTts voxbox_tts;
        public OpenaiChat openai_chat;
        public MoyinTts moyin_tts;
        public AliyunTts aliyun_tts;
        public BaiduFanyi baidu_fanyi;
        public AiArtGenerator ai_art_generator;

        @Override
        public String toString() {
            return "Keys{" +
                    "voxbox_tts=" + voxbox_tts +
                    ", openai_chat=" + openai_chat +
                    ", moyin_tts=" + moyin_tts +
                    ", aliyun_tts=" + aliyun_tts +
                    ", baidu_fanyi=" + baidu_fanyi +
                    ", ai_art_generator=" + ai_art_generator +
                    '}';
        }

        public static class VoxboxTts {
            public String key;
        }

        public static class OpenaiChat {
            public String key;
        }

        public static class MoyinTts {
            public String appkey;
            public String secret;
        }

        public static class AliyunTts {
            /**
             * Capitalised JSON keys such as AccessKeyId are mapped onto lower-camel fields here
             * and in BaiduFanyi. The other nested classes rely on their field names matching the
             * keys exactly.
             */
            @Json(name = "AccessKeyId")
            public String accessKeyId;
            @Json(name = "AppKey")
            public String appKey;
            @Json(name = "Secret")
            public String secret;
        }

        public static class BaiduFanyi {
            @Json(name = "Appid")
            public String appid;
            @Json(name = "Key")
            public String key;
        }

        public static class AiArtGenerator {
            public ExtParams ext_params;
        }
    }

    public static class ExtParams {
        public int steps;
    }

    /**
     * The three sdapi lists are all read with the same getSdapiIndex value, so one index selects
     * the same position in each list.
     */
    public static class NetNodes {

        public ArrayList<String> sdapi_models;

        public ArrayList<String> sdapi_model;

        public ArrayList<String> sdapi_text2img;

        public ArrayList<String> chat_question;


        /**
         * Returns the entry at getChatIndex when that index is not -1 and is at most size-1, and
         * otherwise the last entry. With 3 entries, index 1 gives entry 1, while index 5 or -1
         * gives entry 2. An empty or null list makes this throw.
         */
        public String getGPT() {
            if ((chat_question.size() - 1) >= AiConfig.INSTANCE.getChatIndex() && AiConfig.INSTANCE.getChatIndex() != -1) {
                return chat_question.get(AiConfig.INSTANCE.getChatIndex());
            } else {
                return chat_question.get(chat_question.size() - 1);
            }

        }

        /**
         * Unlike getGPT, this falls back to the first entry. With 2 entries, index 1 gives entry
         * 1, while index 3 or -1 gives entry 0. The list must hold at least one entry.
         */
        public String getSdapi_model() {
            if ((sdapi_model.size() - 1) >= AiConfig.INSTANCE.getSdapiIndex() && AiConfig.INSTANCE.getSdapiIndex() != -1) {
                return sdapi_model.get(AiConfig.INSTANCE.getSdapiIndex());
            } else {
                return sdapi_model.get(0);
            }
        }

        /**
         * Uses the same selection rule as getSdapi_model, applied to sdapi_models.
         */
        public String getSdapi_models() {

            if ((sdapi_models.size() - 1) >= AiConfig.INSTANCE.getSdapiIndex() && AiConfig.INSTANCE.getSdapiIndex() != -1) {
                return sdapi_models.get(AiConfig.INSTANCE.getSdapiIndex());
            } else {
                return sdapi_models.get(0);
            }
        }


        /**
         * Uses the same rule again for sdapi_text2img, defaulting to entry 0.
         */
        public String getSdapi_text2img() {
            if ((sdapi_text2img.size() - 1) >= AiConfig.INSTANCE.getSdapiIndex() && AiConfig.INSTANCE.getSdapiIndex() != -1) {
                return sdapi_text2img.get(AiConfig.INSTANCE.getSdapiIndex());
            } else {
                return sdapi_text2img.get(0);
            }
        }

        @Override
        public String toString() {
            return "NetNodes{" +
                    "sdapi_models=" + sdapi_models +
                    ", sdapi_model=" + sdapi_model +
                    ", sdapi_text2img=" + sdapi_text2img +
                    ", chat_question=" + chat_question +
                    '}';
        }
    }

}
