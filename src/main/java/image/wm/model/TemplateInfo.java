/*
 * Holds one template row, with one getter and setter per column and no checks on any value.
 */
package image.wm.model;

/**
 * One watermark template as the database stores it. TEXTURE is an index into Constants.Imageid1,
 * RATIO reads like "1:1" or "16:9".
 */
public class TemplateInfo {
    /**
     * Stays 0 until DatabaseHandler fills it from a row, or until CreateWatermarkActivity stores
     * the id returned by insertTemplateInfo.
     */
    private int TEMPLATE_ID;
    private String TYPE;
    /**
     * Null until the first save picks a file; later saves of the same template overwrite that
     * file.
     */
    private String TEMP_PATH;
    private String RATIO;
    private int TEXTURE;
    private String TEXT;

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTEMP_PATH() {
        return TEMP_PATH;
    }

    public void setTEMP_PATH(String TEMP_PATH) {
        this.TEMP_PATH = TEMP_PATH;
    }

    public String getRATIO() {
        return RATIO;
    }

    public void setRATIO(String RATIO) {
        this.RATIO = RATIO;
    }

    public int getTEXTURE() {
        return TEXTURE;
    }

    public void setTEXTURE(int TEXTURE) {
        this.TEXTURE = TEXTURE;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }
}
