/*
 * Holds the full state of one video-creation project (text, subtitles, prompts, images, voices,
 * audio and music settings, screen, style, effects and generated character and scene data) and
 * passes it between Android components as a Parcelable. writeToParcel flattens every constructor
 * property into the Parcel in one fixed sequence. The private constructor reads them back in
 * exactly that sequence, so the two form a single format with no names or tags. The nested
 * Creator, published through the static CREATOR field, is how Android rebuilds an instance. The
 * translation offsets declared in the class body stay outside that format.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

import com.ellerix.aimaker.model.CatManRole
import com.ellerix.aimaker.model.CatManScence
import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt
import com.ellerix.aimaker.model.NewCharacter
import com.ellerix.aimaker.model.TextEnvironmentPromptResponseScene

import java.util.LinkedList
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so a bean can be built with named arguments for just
 * the fields that differ. The Parcel format carries all of these parameters in this declaration
 * order.
 */
class CreateVideoBean(
    var version: Int = 200,
    var content: String = "",
    var videoPath: String = "",
    var subtitles: MutableList<String> = mutableListOf(),
    var prompts: MutableList<PromptRole> = mutableListOf(),
    var images: MutableList<MakerImageBean> = mutableListOf(),
    var voices: MutableList<Int> = mutableListOf(),
    var audioFiles: MutableList<String> = mutableListOf(),
    var duration: Int = 0,
    var bgmPath: String = "/data/user/0/com.example.novi/files/bgm/Cheerful_Rhythmic_Music.mp3",
    var subtitleFontSize: Float = 50f,
    var scale: Float = 1f,
    var audioState: Int = 1,
    var voicesId: Int = 1,
    var voiceoverParma: MutableList<String> = mutableListOf("1", "1", "0"),
    var bgmState: Int = 1,
    var screen: ScreenType = ScreenType.SCREEN_3_4,
    var videoStyle: VideoStyleBase? = null,
    var audioSpeed: Float = 1f,
    var audioVolume: Float = 1f,
    var contentLang: String = "en",
    var alias: String = "",
    var fileName: String = "",
    var isSample: Boolean = false,
    var isFail: Boolean = false,
    var jobId: String = "",
    var fontPath: String = "",
    var scenes: MutableList<ImageScene> = mutableListOf<ImageScene>(),
    var effects: MutableList<SceneEffectBean> = LinkedList(),//特效
    var fontConfig: String = "",//字体配置
    var showEffect: Boolean = true,//是否开启字体特效
    var textStyleId: String = "",//字体动画
    var defaultUseConfig: DefaultUseConfigBean? = null,
    var bgmVolume: Float? = 0.5f, //bgm音量百分比
    var projectType: ProjectType? = ProjectType.CREATING,
    var isEditState: Boolean? = false,//是否是编辑状态
    var isAvdVideo: Boolean? = false,
    var isUseSample: Boolean? = false,//使用样例
    var characters: MutableList<NewCharacter>? = null,
    var scenesPrompts: MutableList<TextEnvironmentPromptResponseScene>? = null,
    var charactersPrompt: MutableList<CharacterStableDiffusionPrompt>? = null,
    var autoCreateScences: MutableList<CatManScence>? = null,
    var autoCreateRole: MutableList<CatManRole>? = null,
    var autoCreateTime: Int? = 30,//期望创建时间
    var coinLogs: List<String>? = mutableListOf(),
    var subtitleType: SubtitleType? = SubtitleType.General,
    var consistent:Boolean?=false,
    var createMode: CreateMode? = CreateMode.General,//创建模式
    var isAvdVoice: Boolean? = false,
    var vlogUserEffectAudio: Boolean? = false,//音效播放
) : Parcelable {
    // Rebuilds a bean by reading one value per constructor parameter, positionally, so each read
    // must line up with the matching write in writeToParcel. Inserting, removing or reordering a
    // field on only one side shifts every later read onto the wrong bytes. Lists come back as
    // ArrayList whatever type was written, so effects restored here is an ArrayList rather than a
    // LinkedList.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ArrayList<PromptRole>().apply {
            // A list is a count followed by that many elements. For two prompts the stream holds 2
            // and then each PromptRole's own fields, so this loop calls the PromptRole creator
            // twice. A count of 0 yields an empty list, never null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PromptRole.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<MakerImageBean>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Images travel through Java serialization rather than Parcelable, so
                // MakerImageBean must stay Serializable. The cast throws ClassCastException if
                // another type sits at this position.
                add(parcel.readSerializable() as MakerImageBean)
            }
        },
        ArrayList<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        ScreenType.valueOf(parcel.readString()!!),
        parcel.readParcelable(CreateVideoBean::class.java.classLoader),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<ImageScene>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ImageScene.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<SceneEffectBean>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SceneEffectBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // defaultUseConfig is written with its own writeToParcel and no class name, so it is
            // read straight through its parcelize-generated creator instead of readParcelable.
            // Both sides must keep using that same style.
            parcelableCreator<DefaultUseConfigBean>().createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // A nullable value is a presence flag, followed by the value only when the flag is 1.
            // A bgmVolume of 0.5f is stored as 1 then 0.5f, while null is stored as a single 0 and
            // nothing more is read.
            parcel.readFloat()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Enums are carried by constant name. Renaming a ProjectType constant makes valueOf
            // throw IllegalArgumentException for any parcel holding the old name.
            ProjectType.valueOf(parcel.readString()!!)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value. So
            // false is stored as 1,0, true as 1,1, and null as just 0.
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<NewCharacter>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Elements were written with writeParcelable, which records each element's
                    // class name, and this class's loader resolves that name. The non-null
                    // assertion assumes no list held null entries.
                    add(parcel.readParcelable(CreateVideoBean::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<TextEnvironmentPromptResponseScene>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable(CreateVideoBean::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<CharacterStableDiffusionPrompt>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable(CreateVideoBean::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<CatManScence>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable(CreateVideoBean::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<CatManRole>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable(CreateVideoBean::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            SubtitleType.valueOf(parcel.readString()!!)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            CreateMode.valueOf(parcel.readString()!!)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        },
    ) {
    }

    // Writes the fields in the order the private constructor reads them. Booleans go out as 1 or 0
    // and enums by name. Lists are written as a size followed by the elements, and nullable
    // properties carry a 0 or 1 presence flag before the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(content)
        parcel.writeString(videoPath)
        parcel.writeStringList(subtitles)
        parcel.writeInt(prompts.size)
        // Each PromptRole writes itself in place without a class name, which is why the reader
        // calls PromptRole.CREATOR directly rather than readParcelable.
        prompts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(images.size)
        // Each image is written as a separate serialized object after the count, matching the
        // per-element readSerializable loop.
        images.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(voices.size)
        voices.forEach { parcel.writeInt(it) }
        parcel.writeStringList(audioFiles)
        parcel.writeInt(duration)
        parcel.writeString(bgmPath)
        parcel.writeFloat(subtitleFontSize)
        parcel.writeFloat(scale)
        parcel.writeInt(audioState)
        parcel.writeInt(voicesId)
        parcel.writeStringList(voiceoverParma)
        parcel.writeInt(bgmState)
        // screen is non-null, so only its name is written. The reader's valueOf needs a constant
        // with that exact name.
        parcel.writeString(screen.name)
        // writeParcelable records a null videoStyle on its own, so no presence flag is written
        // here, unlike the nullable fields further down.
        parcel.writeParcelable(videoStyle, flags)
        parcel.writeFloat(audioSpeed)
        parcel.writeFloat(audioVolume)
        parcel.writeString(contentLang)
        parcel.writeString(alias)
        parcel.writeString(fileName)
        parcel.writeInt(if (isSample) 1 else 0)
        parcel.writeInt(if (isFail) 1 else 0)
        parcel.writeString(jobId)
        parcel.writeString(fontPath)
        parcel.writeInt(scenes.size)
        scenes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(effects.size)
        // Like scenes, each effect writes its own fields with no class name, matched by
        // SceneEffectBean.CREATOR on the reading side.
        effects.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(fontConfig)
        parcel.writeInt(if (showEffect) 1 else 0)
        parcel.writeString(textStyleId)
        if (defaultUseConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above is what makes this assertion hold. The flag 1 tells the reader
            // that a DefaultUseConfigBean follows.
            defaultUseConfig!!.writeToParcel(parcel, flags)
        }
        if (bgmVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bgmVolume!!)
        }
        if (projectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(projectType!!.name)
        }
        if (isEditState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditState!!) 1 else 0)
        }

        if (isAvdVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvdVideo!!) 1 else 0)
        }
        if (isUseSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUseSample!!) 1 else 0)
        }
        if (characters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(characters!!.size)
            // The size is written only inside the non-null branch, so the reader must check the
            // flag before it reads a count.
            characters!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (scenesPrompts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scenesPrompts!!.size)
            scenesPrompts!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (charactersPrompt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charactersPrompt!!.size)
            charactersPrompt!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (autoCreateScences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoCreateScences!!.size)
            autoCreateScences!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (autoCreateRole == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoCreateRole!!.size)
            autoCreateRole!!.forEach { parcel.writeParcelable(it, flags) }
        }
        if (autoCreateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoCreateTime!!)
        }
        // coinLogs needs no separate flag. writeStringList writes -1 for a null list and
        // createStringArrayList turns that back into null, while an empty list stays empty.
        parcel.writeStringList(coinLogs)
        if (subtitleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subtitleType!!.name)
        }
        if (consistent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (consistent!!) 1 else 0)
        }
        if (createMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(createMode!!.name)
        }
        if (isAvdVoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvdVoice!!) 1 else 0)
        }

        if (vlogUserEffectAudio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is the last value in the stream. Anything appended after it needs a matching
            // read placed after the final argument of the Parcel constructor.
            parcel.writeInt(if (vlogUserEffectAudio!!) 1 else 0)
        }
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Android's unparceling finds CREATOR and calls createFromParcel, which goes through the
    // private Parcel constructor.
    class Creator : Parcelable.Creator<CreateVideoBean> {
        override fun createFromParcel(parcel: Parcel): CreateVideoBean {
            return CreateVideoBean(parcel)
        }

        /**
         * Used when a typed array of beans is unparceled. The slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<CreateVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateVideoBean> = Creator()
    }

    /** The subtitle offset the user dragged to in the editor (not written to the parcel). */
    var translationX: Float = 0f
    // Like translationX, this starts at 0f on every bean rebuilt by Creator, since only
    // constructor properties are restored.
    var translationY: Float = 0f
}
