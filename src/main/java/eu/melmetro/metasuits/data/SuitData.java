/*
 * Describes one suit by a name and four model names, one each for head, body, legs and boots,
 * which are fixed at construction. The textures and SuitModel objects for those slots are filled
 * in later through setters. STREAM_CODEC carries only the five strings, so an instance rebuilt
 * from the network has every texture and model null until they are resolved again from the model
 * names.
 */
package eu.melmetro.metasuits.data;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class SuitData {
    private final String name;
    private final String headModelName;
    private final String bodyModelName;
    private final String legsModelName;
    private final String bootsModelName;

    /**
     * Starts null and is assigned only through the setters after construction, unlike the final
     * name fields.
     */
    private ResourceLocation headTexture;
    private ResourceLocation bodyTexture;
    private ResourceLocation legsTexture;
    private ResourceLocation bootsTexture;

    /**
     * Starts null; it is not part of STREAM_CODEC, so it never crosses the network and must be set
     * on each side.
     */
    private SuitModel headModel;
    private SuitModel bodyModel;
    private SuitModel legsModel;
    private SuitModel bootsModel;

    /**
     * Writes name, head, body, legs and boots names in that order, then decodes by passing the
     * five strings positionally to SuitData::new, so this order must stay aligned with the
     * constructor's parameter order or values land in the wrong slots.
     */
    public static final StreamCodec<FriendlyByteBuf, SuitData> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, SuitData::getName,
                    ByteBufCodecs.STRING_UTF8, SuitData::getHeadModelName,
                    ByteBufCodecs.STRING_UTF8, SuitData::getBodyModelName,
                    ByteBufCodecs.STRING_UTF8, SuitData::getLegsModelName,
                    ByteBufCodecs.STRING_UTF8, SuitData::getBootsModelName,
                    SuitData::new
            );

    /**
     * A null model name becomes an empty string, so the model-name getters never return null; for
     * example new SuitData("x", null, "b", null, null) gives getHeadModelName() == "". The name
     * itself is stored as given, with no default.
     */
    public SuitData(String name, String headModelName, String bodyModelName, String legsModelName, String bootsModelName) {
        this.name = name;
        this.headModelName = headModelName != null ? headModelName : "";
        this.bodyModelName = bodyModelName != null ? bodyModelName : "";
        this.legsModelName = legsModelName != null ? legsModelName : "";
        this.bootsModelName = bootsModelName != null ? bootsModelName : "";
    }

    public String getName() { return name; }
    public String getHeadModelName() { return headModelName; }
    public String getBodyModelName() { return bodyModelName; }
    public String getLegsModelName() { return legsModelName; }
    public String getBootsModelName() { return bootsModelName; }

    public ResourceLocation getHeadTexture() { return headTexture; }
    public void setHeadTexture(ResourceLocation headTexture) { this.headTexture = headTexture; }

    public ResourceLocation getBodyTexture() { return bodyTexture; }
    public void setBodyTexture(ResourceLocation bodyTexture) { this.bodyTexture = bodyTexture; }

    public ResourceLocation getLegsTexture() { return legsTexture; }
    public void setLegsTexture(ResourceLocation legsTexture) { this.legsTexture = legsTexture; }

    public ResourceLocation getBootsTexture() { return bootsTexture; }
    public void setBootsTexture(ResourceLocation bootsTexture) { this.bootsTexture = bootsTexture; }

    public SuitModel getHeadModel() { return headModel; }
    public void setHeadModel(SuitModel headModel) { this.headModel = headModel; }

    public SuitModel getBodyModel() { return bodyModel; }
    public void setBodyModel(SuitModel bodyModel) { this.bodyModel = bodyModel; }

    public SuitModel getLegsModel() { return legsModel; }
    public void setLegsModel(SuitModel legsModel) { this.legsModel = legsModel; }

    public SuitModel getBootsModel() { return bootsModel; }
    public void setBootsModel(SuitModel bootsModel) { this.bootsModel = bootsModel; }
}
