package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

/**
 * The sticker screen: shows and hands back the asset as the background screen does.
 */
public class AUTUMN_Activity_Stickers extends AUTUMN_Activity_ImageBg {
}
