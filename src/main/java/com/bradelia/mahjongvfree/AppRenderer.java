/*
 * Acts as the GLSurfaceView renderer and passes frames, resizes, key and pointer events, and
 * commands to native code through JNI methods. Most of these calls also receive the shared iPixels
 * buffer. onSurfaceCreated must run first, because it sets iGl, builds the 128x128 glyph canvas
 * and iPixels, starts asynchronous sound loading and calls JNIInit, and later texture uploads and
 * commands rely on that state. The public fromJNI methods handle requests in the other direction:
 * they draw one glyph into iPixels, upload drawables as GL textures, resolve string ids, play
 * prepared sounds, and post dialog or marketplace Messages to the Handler.
 */
package com.bradelia.mahjongvfree;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds a single GL10 handle and a single glyph canvas, so glyph drawing and texture uploads
 * depend on onSurfaceCreated having run. The GL calls also need the renderer's GL context to be
 * current on the calling thread.
 */
class AppRenderer implements GLSurfaceView.Renderer
	{
	//Message types for calling back from native code to the Java thread
	public static final int EJniMsgShowDialog=0;
	/**
	 * Values of Message.what posted to iMessageHandler. fromJNIDisplayDialog sends
	 * EJniMsgShowDialog with the handler's dialog id in arg1. fromJNIDisplayMarketPlace sends this
	 * value with the product id in arg1 and -1 in arg2.
	 */
	public static final int EJniMsgLaunchMarketPlace=1;

	/**
	 * Dialog types received by fromJNIDisplayDialog. The values run contiguously from 0 to 13, and
	 * each one is translated there into a different id for the message handler. A new type
	 * therefore needs a matching case there, or its requests are dropped without being sent.
	 */
	private static final int EJniShowDialogSignInSignOut=0;
	private static final int EJniShowDialogShareScore=1;
	private static final int EJniShowDialogGetIAPPrices=2;
	private static final int EJniShowDialogPurchaseIAPItem=3;
	private static final int EJniShowDialogAppStarted=4;
	private static final int EJniShowDialogBackgroundMusicAllowed=5;
	private static final int EJniShowDialogInterstitialAd=6;
	private static final int EJniShowDialogRemoveAdverts=7;
	private static final int EJniShowDialogExitRequested=8;
	private static final int EJniShowDialogUpdateLeaderboard=9;
	private static final int EJniShowDialogDisplayLeaderboard=10;
	private static final int EJniShowDialogPrivacyDetails=11;
	private static final int EJniShowDialogConsent=12;
	private static final int EJniShowDialogRateApplication=13;

	//ESoundFlags...
	public static final int ESoundFlagDisableVideoAd=0x1;
 	/**
 	 * Bits that handlePauseResumeBackgroundMusic combines in the static iBackgroundMusicPaused
 	 * word. Each cause of silence owns one bit, so clearing one cause leaves the music paused
 	 * while any other bit is still set.
 	 */
 	public static final int ESoundFlagDisableUserSetting=0x2;
	public static final int ESoundFlagDisableAppPaused=0x4;
 	/**
 	 * handlePauseResumeBackgroundMusic treats this bit apart from the others. When it is the only
 	 * bit left, looping is switched on and the whole word is reset to zero, instead of pausing or
 	 * starting playback.
 	 */
 	public static final int ESoundFlagDisableLoopingRequired=0x8;
 	
 	//Sound identifiers
 	private static final int ESoundIdBackground=0;
 	/**
 	 * Sound ids index iMediaPlayers and iMediaPlayerSoundLoaded directly.
 	 */
 	private static final int ESoundIdDialogArrive=1;
 	private static final int ESoundIdDialogRemove=2;
 	private static final int ESoundIdMenuButton=3;
 	private static final int ESoundIdGameOver=4;
 	private static final int ESoundIdNewGameStarting=5;
 	private static final int ESoundIdShuffleTiles=6;
 	private static final int ESoundIdInvalidMove=7;
 	private static final int ESoundPlayedMove=8;
 	
 	//number of sound slots
 	private static final int ELastSoundEffect=9;
 	
	/**
	 * String ids accepted by fromJNILoadString. Each value matches a case there that picks the
	 * R.string resource with the same name, except a few ids that return an empty string or fall
	 * to the default.
	 */
	private static final int R_STR_OPTIONS=0;
	private static final int R_STR_OK=1;
	private static final int R_STR_CANCEL=2;
	private static final int R_STR_RETRY=3;
	private static final int R_STR_SONGS=4;
	private static final int R_STR_EXIT=5;
	private static final int R_STR_RESET=6;
	private static final int R_STR_BACK=7;
	private static final int R_STR_CHANGE=8;
	private static final int R_STR_DONE=9;
	private static final int R_STR_PLAY=10;
	private static final int R_STR_NEW_GAME=11;
    private static final int R_STR_DELETE_GAME=12;
	private static final int R_STR_GAME_DETAILS=13;
	private static final int R_STR_REGISTER=14;
	private static final int R_STR_HELP=15;
	private static final int R_STR_VERSION=16;		
	private static final int R_STR_ABOUT=17;	
	private static final int R_STR_NEXT_GAME=18;
	private static final int R_STR_REPLAY_GAME=19;
	private static final int R_STR_SWITCH_BOARDS=20;
	private static final int R_STR_SWITCH_PIECES=21;
	private static final int R_STR_SWITCH_BACKGROUND=22;
	private static final int R_STR_SWITCH_VIEW=23;
	private static final int R_STR_HIGH_SCORES=24;
	private static final int R_STR_STATISTICS=25;
	private static final int R_STR_PREFERENCES=26;
	private static final int R_STR_OFF=27;
	private static final int R_STR_ON=28;
	private static final int R_STR_NO=29;
	private static final int R_STR_YES=30;
	private static final int R_STR_MOVE=31;
	private static final int R_STR_HINT=32;
	private static final int R_STR_PLAY_HINT=33;
	private static final int R_STR_HINT_PLAY_HINT=34;
	private static final int R_STR_UNDO=35;
	private static final int R_STR_REDO=36;
	private static final int R_STR_UNDO_ALL=37;
	private static final int R_STR_REDO_ALL=38;
	private static final int R_STR_CANCEL_UNDO=39;
	private static final int R_STR_VIEW=40;
	private static final int R_STR_SHOW_LEGAL_MOVES=41;
	private static final int R_STR_PLAYER_NAME=42;
	private static final int R_STR_TOOLTIP_SWITCH_VIEW=43;
	private static final int R_STR_TOOLTIP_SWITCH_BOARDS=44;
	private static final int R_STR_TOOLTIP_SWITCH_PIECES=45;
	private static final int R_STR_TOOLTIP_SWITCH_BACKGROUND=46;		
	private static final int R_STR_SOUNDS=47;
	private static final int R_STR_SOUNDS_OFF=48;
	private static final int R_STR_SOUNDS_LOW=49;
	private static final int R_STR_SOUNDS_MEDIUM=50;
	private static final int R_STR_SOUNDS_HIGH=51;
	private static final int R_STR_PIECE_INFO=52;
	private static final int R_STR_GAME_INFO=53;
	private static final int R_STR_ADVERT_TEXT=54;
	private static final int R_STR_LANGUAGE_CODE=55;
	private static final int R_STR_PLAYER=56;
	private static final int R_STR_PERSON_NO_NAME=57;						
	private static final int R_STR_PERSON_NAME_DIALOG_PROMPT=58;
	private static final int R_STR_HIGHSCORE_NAME_0=59;
	private static final int R_STR_HIGHSCORE_NAME_1=60;
	private static final int R_STR_HIGHSCORE_NAME_2=61;
	private static final int R_STR_HIGHSCORE_NAME_3=62;
	private static final int R_STR_HIGHSCORE_NAME_4=63;
	private static final int R_STR_HIGHSCORE_NAME_5=64;	
	private static final int R_STR_HIGHSCORE_SCORE_0=65;
	private static final int R_STR_HIGHSCORE_SCORE_1=66;
	private static final int R_STR_HIGHSCORE_SCORE_2=67;
	private static final int R_STR_HIGHSCORE_SCORE_3=68;
	private static final int R_STR_HIGHSCORE_SCORE_4=69;
	private static final int R_STR_HIGHSCORE_SCORE_5=70;
	private static final int R_STR_GAME_OVER=71;
	private static final int R_STR_GAME_OVER_GENERAL=72;
	private static final int R_STR_GAME_OVER_HIGHSCORE=73;
	private static final int R_STR_GAME_OVER_NEW_PB=74;
	private static final int R_STR_GAME_OVER_AVG_UP=75;
	private static final int R_STR_GAME_OVER_AVG_DOWN=76;
	private static final int R_STR_GAME_OVER_AVG_SAME=77;
	private static final int R_STR_GAME_OVER_LOSE=78;
	private static final int R_STR_RESET_HIGHSCORES_DIALOG_TITLE=79;
	private static final int R_STR_RESET_HIGHSCORES_DIALOG_INFO=80;
	private static final int R_STR_RESET_STATISTICS_DIALOG_TITLE=81;
	private static final int R_STR_RESET_STATISTICS_DIALOG_INFO=82;
	private static final int R_STR_RESIGN_GAME_TITLE=83;
	private static final int R_STR_RESIGN_GAME_MESSAGE=84;
	private static final int R_STR_INVALID_MOVE=85;
	private static final int R_STR_NO_FURTHER_MOVES=86;
	private static final int R_STR_NO_PIECE_ONSQ=87;
	private static final int R_STR_NO_LEGALMOVES=88;
	private static final int R_STR_CROSS_PROMO_HEADER=89;
	private static final int R_STR_CROSS_PROMO_FOOTER=90;	
	private static final int R_STR_BUY_NOW=91;
	private static final int R_STR_RESTORE=92;
	private static final int R_STR_REMOVE_ADVERTS=93;
	private static final int R_STR_PRODUCT_PRICE=94;
	private static final int R_STR_INVITE_TO_DOWNLOAD=95;
	private static final int R_STR_INVITE_TO_DOWNLOAD_DIALOG_TITLE=96;
	private static final int R_STR_INVITE_TO_DOWNLOAD_DIALOG_INFO=97;
	private static final int R_STR_LEADERBOARD=98;
	private static final int R_STR_LB_SCORE=99;
	private static final int R_STR_SUBMIT=100;
	private static final int R_STR_WORLD=101;
	private static final int R_STR_COUNTRY=102;
	private static final int R_STR_24HRS=103;	
	private static final int  R_STR_FRIENDS=104;
	private static final int  R_STR_NO_SCORES_AVAILABLE=105;
	/**
	 * Fifteen cross-promotion string ids, 106 to 120, each loaded from its own resource.
	 */
	private static final int  R_STR_CROSS_PROMO_APP_1=106;
	private static final int  R_STR_CROSS_PROMO_APP_2=107;
	private static final int  R_STR_CROSS_PROMO_APP_3=108;
	private static final int  R_STR_CROSS_PROMO_APP_4=109;
	private static final int  R_STR_CROSS_PROMO_APP_5=110;			
	private static final int  R_STR_CROSS_PROMO_APP_6=111;
	private static final int  R_STR_CROSS_PROMO_APP_7=112;
	private static final int  R_STR_CROSS_PROMO_APP_8=113;
	private static final int  R_STR_CROSS_PROMO_APP_9=114;			
	private static final int  R_STR_CROSS_PROMO_APP_10=115;
	private static final int  R_STR_CROSS_PROMO_APP_11=116;		
	private static final int  R_STR_CROSS_PROMO_APP_12=117;
	private static final int  R_STR_CROSS_PROMO_APP_13=118;		
	private static final int  R_STR_CROSS_PROMO_APP_14=119;
	private static final int  R_STR_CROSS_PROMO_APP_15=120;		
	private static final int R_STR_SHARE=121;
	/**
	 * Layout name ids run from 122 to 172, fifty-one entries with one resource each.
	 */
	private static final int  R_STR_NAME_LAYOUT_1=122;
	private static final int  R_STR_NAME_LAYOUT_2=123;
	private static final int  R_STR_NAME_LAYOUT_3=124;
	private static final int  R_STR_NAME_LAYOUT_4=125;
	private static final int  R_STR_NAME_LAYOUT_5=126;			
	private static final int  R_STR_NAME_LAYOUT_6=127;
	private static final int  R_STR_NAME_LAYOUT_7=128;		
	private static final int  R_STR_NAME_LAYOUT_8=129;
	private static final int  R_STR_NAME_LAYOUT_9=130;		
	private static final int  R_STR_NAME_LAYOUT_10=131;	
	private static final int  R_STR_NAME_LAYOUT_11=132;
	private static final int  R_STR_NAME_LAYOUT_12=133;
	private static final int  R_STR_NAME_LAYOUT_13=134;
	private static final int  R_STR_NAME_LAYOUT_14=135;
	private static final int  R_STR_NAME_LAYOUT_15=136;
	private static final int  R_STR_NAME_LAYOUT_16=137;			
	private static final int  R_STR_NAME_LAYOUT_17=138;
	private static final int  R_STR_NAME_LAYOUT_18=139;
	private static final int  R_STR_NAME_LAYOUT_19=140;		
	private static final int  R_STR_NAME_LAYOUT_20=141;
	private static final int  R_STR_NAME_LAYOUT_21=142;		
	private static final int  R_STR_NAME_LAYOUT_22=143;
	private static final int  R_STR_NAME_LAYOUT_23=144;
	private static final int  R_STR_NAME_LAYOUT_24=145;
	private static final int  R_STR_NAME_LAYOUT_25=146;			
	private static final int  R_STR_NAME_LAYOUT_26=147;
	private static final int  R_STR_NAME_LAYOUT_27=148;
	private static final int  R_STR_NAME_LAYOUT_28=149;
	private static final int  R_STR_NAME_LAYOUT_29=150;
	private static final int  R_STR_NAME_LAYOUT_30=151;	
	private static final int  R_STR_NAME_LAYOUT_31=152;
	private static final int  R_STR_NAME_LAYOUT_32=153;	
	private static final int  R_STR_NAME_LAYOUT_33=154;
	private static final int  R_STR_NAME_LAYOUT_34=155;
	private static final int  R_STR_NAME_LAYOUT_35=156;
	private static final int  R_STR_NAME_LAYOUT_36=157;
	private static final int  R_STR_NAME_LAYOUT_37=158;
	private static final int  R_STR_NAME_LAYOUT_38=159;
	private static final int  R_STR_NAME_LAYOUT_39=160;
	private static final int  R_STR_NAME_LAYOUT_40=161;
	private static final int  R_STR_NAME_LAYOUT_41=162;
	private static final int  R_STR_NAME_LAYOUT_42=163;
	private static final int  R_STR_NAME_LAYOUT_43=164;
	private static final int  R_STR_NAME_LAYOUT_44=165;    
	private static final int  R_STR_NAME_LAYOUT_45=166;
	private static final int  R_STR_NAME_LAYOUT_46=167;
	private static final int  R_STR_NAME_LAYOUT_47=168;
	private static final int  R_STR_NAME_LAYOUT_48=169;
	private static final int  R_STR_NAME_LAYOUT_49=170;
	private static final int  R_STR_NAME_LAYOUT_50=171;
	private static final int  R_STR_NAME_LAYOUT_51=172;		           
	/**
	 * Values in this list must stay distinct, because two equal values would be duplicate case
	 * labels in fromJNILoadString and would not compile.
	 */
	private static final int  R_STR_TILES=173;
	private static final int  R_STR_PAIRS=174;
	private static final int  R_STR_TIME=175;
	private static final int  R_STR_NO_MATCHING_PAIR=176;	
	private static final int  R_STR_SHUFFLE=177;
	private static final int  R_STR_REPLAY_GAME_TITLE=178;
	private static final int  R_STR_REPLAY_GAME_MESSAGE=179;
	private static final int  R_STR_GAME_OVER_WON=180;
	private static final int  R_STR_STATS_INFO=181;
	private static final int  R_STR_APP_TITLE=182;
	private static final int  R_STR_APP_VERSION_INFO=183;
	private static final int R_STR_DETAILS=184;
	private static final int R_STR_PRIVACY_1=185;
	private static final int R_STR_PRIVACY_2=186;
	private static final int R_STR_PRIVACY=187;
	private static final int R_STR_CONSENT=188;
	
	/**
	 * Size of the glyph canvas bitmap and of iPixels (128 x 128 = 16384 ints).
	 * fromJNIDrawCharacter copies rows with a stride of KMaxCharacterWidth, so anything reading
	 * iPixels must step 128 ints per row.
	 */
	private static final int KMaxCharacterWidth=128;
	private static final int KMaxCharacterHeight=128;
	private static final int KGooglePlayCloudSlotId=0;
	/**
	 * Independent bits of iAnimationPaused. Window focus sets or clears the first bit, and
	 * commands 200 and 201 set or clear the second, so regaining focus never clears a pause set by
	 * command 200.
	 */
	private static final int KAnimPausedWindowFocus=0x1;
	private static final int KAnimPausedAppLifeCycle=0x2;
	/**
	 * The one slot id for which fromJNIGetInteger returns 0. Every other slot returns -1.
	 */
	private static final int EJniGetIntIsSignedIn=0;
	/**
	 * Static, so every AppRenderer instance shares this flag word and the constructor does not
	 * reset it.
	 */
	private static int iBackgroundMusicPaused;
	/**
	 * Context used to reach resources, the audio service and the files directory.
	 */
	private Context iThreadContext;
	/**
	 * Draws into iCanvasBitmap. Both are created in onSurfaceCreated and reused for every glyph.
	 */
	private Canvas iThreadCanvas;
	private Bitmap iCanvasBitmap;
	/**
	 * Receives dialog and marketplace Messages, which run on the Looper thread the Handler belongs
	 * to rather than on the GL thread that posts them.
	 */
	private Handler iMessageHandler;
	/**
	 * Banner size that onSurfaceChanged packs into JNIResize's second argument, the same way as
	 * the surface size.
	 */
	private int iBannerWidth; 
	private int iBannerHeight;
	/**
	 * Any value above zero adds bit 0x2 to the flags passed to JNIInit.
	 */
	private int iIsTablet;
	/**
	 * Bit set built from KAnimPausedWindowFocus and KAnimPausedAppLifeCycle.
	 */
	private int iAnimationPaused;
	/**
	 * Captured in onSurfaceCreated and null until then. onHandleCommand checks for null before
	 * forwarding anything.
	 */
	private GL10 iGl;
	/**
	 * iFontList and iFontListItemUsed are parallel arrays of KMaxFontListEntries slots.
	 * iFontListItemUsed holds -1 for a free slot and the slot's own index for an occupied one. The
	 * Paint objects are kept and reconfigured when a slot is reused.
	 */
	private Paint[] iFontList;
	private int[] iFontListItemUsed;
	private int iRenderCount;
	private Random iRandNo;
	/**
	 * One player and one loaded flag per sound id. The flag becomes 1 only in the player's
	 * onPrepared callback, and fromJNIPlaySound checks it before playing.
	 */
	private MediaPlayer[] iMediaPlayers;	
	private int[] iMediaPlayerSoundLoaded;
	/**
	 * Shared buffer of 16384 ints passed to the native calls. fromJNIDrawCharacter writes glyph
	 * pixels into it.
	 */
	private int[] iPixels;
	/**
	 * One-element array because glGenTextures writes into an array. Each upload overwrites it with
	 * the newest texture name.
	 */
	private int[] iTextureList=new int[1];
	/**
	 * Any value above zero adds bit 0x4 to the flags passed to JNIInit.
	 */
	private int iPrivacyRequired;
	/**
	 * Replaced as a whole by fromJNIDialogMessage. It is public, so code outside this class can
	 * read it.
	 */
	public String iDialogText;
	/**
	 * When nonzero, the next command 201 also sends native command 5 and then resets this field to
	 * 0.
	 */
	public int iClaimRewardRequired;
 	
 	/**
 	 * Bitmap ids accepted by fromJNILoadBitmap. Only EMbmTexture1 to EMbmTexture5 have a resource
 	 * case, so ids 0x7 to 0xb reach no case and upload nothing.
 	 */
 	private static final int EMbmTexture1=0x2;
 	private static final int EMbmTexture2=0x3;
 	private static final int EMbmTexture3=0x4;
 	private static final int EMbmTexture4=0x5;
 	private static final int EMbmTexture5=0x6;
 	private static final int EMbmTexture6=0x7;
 	private static final int EMbmTexture7=0x8;
 	private static final int EMbmTexture8=0x9;
 	private static final int EMbmTexture9=0xa;
 	private static final int EMbmTexture10=0xb;
 	private static final int ELastMbmTexture=0xc;
 	/**
 	 * Font page ids. EMbmFont1 to EMbmFont1 + 2 (0x64 to 0x66) select three pages of one font, and
 	 * EMbmFont2 (0x68) selects the single page of another.
 	 */
 	private static final int EMbmFont1=0x64;
 	private static final int EMbmFont2=0x68;
 	
 	/**
 	 * Number of Paint slots that fromJNILoadFont can hand out before it returns -1.
 	 */
 	private static final int KMaxFontListEntries=24;
 
 	/**
 	 * Entry points into native code. Every call here that takes an int[] is passed the same
 	 * iPixels array.
 	 */
 	private native void JNIInit( String aGameServerFilename, String aGameSessionFilename, int aFlags, int iPixels[] );
 	private native void JNIHandleCommand( int aCommand, int[] iPixels );
 	private native void JNIKeyEvent( int aType, int aKeyCode, int[] iPixels );
 	private native void JNIPointerEvent( int aType, int aX, int aY, int[] iPixels );
 	private native void JNIRender();
 	private native void JNIExternalize();
 	/**
 	 * Takes two packed size words, each with the width in the low 16 bits and the height above
 	 * them; onSurfaceChanged shows the packing.
 	 */
 	private native void JNIResize( int aWidth, int aHeight, int[] iPixels );
 	/**
 	 * Reports an uploaded texture: the bitmap id, the GL texture name, and its pixel width and
 	 * height.
 	 */
 	private native void JNISetBitmapInfo( int aMbmId, int aAlias, int aWidth, int aHeight );
 	
 	/**
 	 * Sets up font slots and sound bookkeeping but creates no GL or media objects, because those
 	 * are built once the surface exists in onSurfaceCreated.
 	 */
 	public AppRenderer( Context aThreadContext, Handler aMessageHandler, int aBannerWidth, int aBannerHeight, int aIsTablet,  int aPrivacyRequired )
 		{
 		super();
 		iThreadContext= aThreadContext;
 		iMessageHandler= aMessageHandler;
 		iBannerWidth= aBannerWidth;
 		iBannerHeight= aBannerHeight;
 		iIsTablet= aIsTablet;
 		iPrivacyRequired= aPrivacyRequired;
 		iAnimationPaused=0;
        iFontList= new Paint[KMaxFontListEntries];
        iFontListItemUsed= new int[KMaxFontListEntries];
        
 		// Every slot starts free (-1) with an antialiased Paint, so a later load only has to set
 		// the size and stroke width.
 		for (int count=0; count < KMaxFontListEntries; count++ )
 			{
 			iFontList[ count ]= new Paint();
			iFontList[count].setAntiAlias( true );
 			iFontListItemUsed[ count ]= -1;
 			}
		// All slots are free at this point, so this first load takes slot 0 with text size 56 and
		// stroke width 4.
		fromJNILoadFont( 56, 4, 0 );
 		
 		iRenderCount=0;
 		iRandNo= new Random();
 		// Entries stay null until antiAndroidANRLoadingSounds fills them. Every method that
 		// touches a player checks for null or compares references first.
 		iMediaPlayers=new MediaPlayer[ ELastSoundEffect ];
 	 	//make sure all still loading...
 	 	iMediaPlayerSoundLoaded=new int[ ELastSoundEffect ];
 	 	for (int count=0; count < ELastSoundEffect; count++)
 	 		iMediaPlayerSoundLoaded[ count ]=0;//music still to be loaded
 		}
 	
 	//cleanup
 	protected void finalize()
 		{
 		// Releases each player and drops the references. This runs only when the garbage collector
 		// finalizes the renderer, at no fixed time.
 		for (int count=0; count < KMaxFontListEntries; count++ )
 	 		iFontList[ count ]= null;
 		for (int count=0; count < ELastSoundEffect; count++)
 	 		{
 	 		MediaPlayer mp=iMediaPlayers[ count ];
 	 		if (mp != null)
 	 			{
 	 			mp.release();
 	 			}
 	 		iMediaPlayers[ count ]=null;
 	 		}
 		iPixels=null;
 		iThreadCanvas=null;
 		iCanvasBitmap=null;
 		}

 	/**
 	 * Replaces the player in slot index with a new one fed from the raw resource aSoundResource
 	 * and prepared with prepareAsync, so decoding does not block the calling thread. The slot
 	 * cannot be played until onPrepared sets its flag. index must lie between 0 and 8, the bounds
 	 * of both arrays.
 	 */
 	public void antiAndroidANRLoadingSounds( final int index, final int aSoundResource )
 		{
		// A player left from an earlier surface is released, and the slot waits for the new one.
		if ( iMediaPlayers[ index ] != null )
			iMediaPlayers[ index ].release();
		// Cleared before the swap, so a play request that arrives before onPrepared finds the slot
		// not ready.
		iMediaPlayerSoundLoaded[ index ]=0;
		iMediaPlayers[ index ]=new MediaPlayer();
		iMediaPlayers[ index ].setOnPreparedListener(
			new MediaPlayer.OnPreparedListener()
			{
			public void onPrepared( MediaPlayer mp )
				{
				// The listener finds its slot by comparing player references. A player that has
				// since been replaced matches no slot and marks nothing.
				for (int countmp=0; countmp < ELastSoundEffect; countmp++)
					{
					if ( iMediaPlayers[ countmp ] == mp )
						{//this is the one - mark it as loaded
						iMediaPlayerSoundLoaded[ countmp ]=1;
						break;
						}
					}
				}
			}
			);
		// If no descriptor comes back, the new player stays unprepared and its flag stays 0, so
		// that sound never plays.
		AssetFileDescriptor afd=iThreadContext.getResources().openRawResourceFd( aSoundResource );
		if ( afd == null ) 
			return;
		// Any failure while setting the source or starting preparation is caught and ignored. The
		// flag then stays 0, so the slot is simply never played.
		try
			{
			iMediaPlayers[ index ].setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength() );
			iMediaPlayers[ index ].prepareAsync();
			afd.close();
			}
		catch ( Exception e )
			{//IOException or IllegalArgumentException or SecurityException
			}
 		}

 	/**
 	 * Runs when the surface is created. It builds the glyph canvas and buffer, queues the sound
 	 * effects, configures each player that exists, and calls JNIInit last, after iPixels and iGl
 	 * are already set.
 	 */
 	public void onSurfaceCreated(GL10 gl, EGLConfig config)
 		{
 		iGl=gl;
 		// ARGB_8888 stores one int per pixel, which matches the int layout of iPixels and of
 		// Bitmap.getPixels.
 		iCanvasBitmap= Bitmap.createBitmap( KMaxCharacterWidth, KMaxCharacterHeight, Bitmap.Config.ARGB_8888 );
 		iThreadCanvas = new Canvas( iCanvasBitmap );
 		int pixels = KMaxCharacterWidth * KMaxCharacterHeight; 
 		iPixels = new int[ pixels ];
 		// The buffer is prefilled with a fixed colour word before any native call receives it.
 		Arrays.fill( iPixels, 0, pixels, 0xff123456 );

 		// Slots 0 to 3 get no player here.
 		antiAndroidANRLoadingSounds( ESoundIdGameOver, R.raw.gameoverwin );
 		antiAndroidANRLoadingSounds( ESoundIdNewGameStarting, R.raw.newgamestarting );
 		antiAndroidANRLoadingSounds( ESoundIdShuffleTiles, R.raw.shuffleboard );
 		antiAndroidANRLoadingSounds( ESoundIdInvalidMove, R.raw.invalidmove );
 		antiAndroidANRLoadingSounds( ESoundPlayedMove, R.raw.placepiece );
 		
		// Only slots that got a player are configured. Each plays once per start, on the music
		// audio stream.
		for ( int index=0; index < ELastSoundEffect; index++ )
 	 		{
 	 		MediaPlayer mp=iMediaPlayers[ index ]; 
 	 		if ( mp != null )
 	 			{
 	 			mp.setLooping(false);
 	 			mp.setAudioStreamType( AudioManager.STREAM_MUSIC );
 	 			mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
 	 				{
 	 				public void onCompletion( MediaPlayer mp )
 	 					{
 	 					}
 	 				}
 				);
 	 			// Returning true reports the error as handled, so MediaPlayer does not also call
 	 			// the completion listener for that error.
 	 			mp.setOnErrorListener( new MediaPlayer.OnErrorListener()
 	 				{
					public boolean onError( MediaPlayer mp, int what, int extra )
 	 					{
 						return true;
 	 					}
 	 				}
 				);
				}
			}

 		//required for use with JNI and native code
 		String fileDir=iThreadContext.getFilesDir().getParent() + File.separator;
 		// JNIInit receives full paths built from the parent of getFilesDir() plus a separator and
 		// the file name.
 		String gameSessionFilename= fileDir + "GameSessionZ.bin";
 		String gameServerFilename= fileDir + "ZmGameServerZ.bin";
 		// The base flags are 0x9, and the tablet and privacy options OR in 0x2 and 0x4. A tablet
 		// that needs privacy therefore gives 0xF (15), while a phone without the privacy option
 		// stays at 9.
 		int flags= 0x8 | 0x1;
  		if ( iIsTablet > 0) 
  			flags|= 0x2;
		if ( iPrivacyRequired > 0 )
			flags|= 0x4;
 		JNIInit( gameServerFilename, gameSessionFilename, flags,  iPixels );
 		}

	/**
	 * Packs each size pair into one int as width + (height << 16). A 1080 x 1920 surface gives
	 * 1080 + 1920 * 65536 = 125830200, and a 320 x 50 banner gives 3277120. The width must stay
	 * below 65536 and the height below 32768 for the value to stay positive with separable halves.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height)
  		{
  		JNIResize( width + ( height << 16 ), iBannerWidth + ( iBannerHeight << 16 ),  iPixels );
  		}

	/**
	 * The whole frame is drawn by JNIRender, and the counter only ever grows.
	 */
	public void onDrawFrame(GL10 gl)
  	 	{
	 	JNIRender();
  		iRenderCount++;
		}	 	

	/**
	 * Forwards the event type and key code unchanged, together with iPixels.
	 */
	public  void onKeyEvent( int aKeyEventType, int aKeyCode )
		{
	 	JNIKeyEvent( aKeyEventType, aKeyCode, iPixels );
		}

	/**
	 * Forwards the pointer type and coordinates unchanged, together with iPixels.
	 */
	public void onPointerEvent( int aPointerEventType, int aX, int aY )
		{
		JNIPointerEvent( aPointerEventType, aX, aY, iPixels );
		}

	/**
	 * Handles two reserved command values and forwards every other command unchanged. Command 200
	 * sends native command 2, then calls JNIExternalize, then sets the lifecycle pause bit.
	 * Command 201 sends native command 3, clears that bit and, if iClaimRewardRequired is set,
	 * follows with native command 5 once.
	 */
	public void onHandleCommand( int aCommand )
		{
		// Commands that arrive before onSurfaceCreated are logged and dropped, not queued.
		if ( iGl == null )
			{
			Log.i("onHandleCommand", "iGl is NULL!" );
			return;
			}
		if ( aCommand == 200 )
			{
			JNIHandleCommand( 2, iPixels );
			JNIExternalize();
			iAnimationPaused|=KAnimPausedAppLifeCycle;
			}
 		else if ( aCommand == 201 )
 			{
 	  		JNIHandleCommand( 3, iPixels );
 			iAnimationPaused&=~KAnimPausedAppLifeCycle;
 			// Checked only on command 201, so a pending claim waits for the next command 201.
 			if (iClaimRewardRequired != 0)
 				{
 				Log.i("AppRenderer", "claimReward was paused, poked it");
 				JNIHandleCommand( 5, iPixels );
 				iClaimRewardRequired=0;
 				}
 			}
 		else
 			JNIHandleCommand( aCommand, iPixels );
		}
	
		/**
		 * Toggles only the focus bit. If focus is lost while the lifecycle bit is set, regaining
		 * focus leaves the lifecycle bit set.
		 */
		public void handleWindowFocusChanged( boolean aEvent )
		    {
		    if ( aEvent )
		   	 	iAnimationPaused&=~KAnimPausedWindowFocus;
		    else
		    	iAnimationPaused|=KAnimPausedWindowFocus;
		    }
		    
	/**
	 * Answers integer queries by slot: slot 0 gets 0 and every other slot gets -1.
	 */
	public int fromJNIGetInteger( int aSlotId )
		{
		if ( aSlotId == EJniGetIntIsSignedIn )
			{
			return 0;
			}
		return -1;
		}
	
		 	
	public void fromJNIExternalize( byte[] aCloudBuf )
	 	{
	 	}

	/**
	 * Marks the slot free without touching its Paint. aFontId must be between 0 and 23, the range
	 * that fromJNILoadFont hands out.
	 */
	public void fromJNIDeleteFont( int aFontId )
		{
		iFontListItemUsed[ aFontId ]=-1;
		}

	/**
	 * Takes the lowest free slot, sets its text size and stroke width, and returns its index. If
	 * all 24 slots are in use, it returns -1 and changes nothing.
	 */
	public int fromJNILoadFont( int aHeight, int aStrokeWidth, int aWeight )
		{ 
		for( int count=0; count < KMaxFontListEntries; count++ )
			{
			if( iFontListItemUsed[ count ] < 0 )
				{
			    iFontList[ count ].setTextSize( aHeight );
			    iFontList[ count ].setStrokeWidth( aStrokeWidth );
				iFontListItemUsed[ count ]= count;
				return count; 
				}
			}
		return -1;
		}

	/**
	 * Draws the first char of aChar in white with font slot aFontId on a cleared canvas, then
	 * copies the top height rows, 128 ints each, into iPixels. The result packs the height into
	 * the high 16 bits and the width into the low 16. For example, ascent -52 and descent 14 give
	 * a height of 66 + 1 = 67, and a width of 30 then returns 67 * 65536 + 30 = 4390942.
	 */
	public int fromJNIDrawCharacter( char[] aChar, int aFontId )
		{
		Paint fTextPaint = iFontList[ aFontId ];
		//allow for descent/ascent
		int height= ( (int)( fTextPaint.descent() - fTextPaint.ascent() ) ) + 1;	
		int width= (int)fTextPaint.measureText( aChar, 0, 1 );
		// At zero width nothing is drawn or copied, and iPixels keeps its previous contents, but
		// the packed height is still returned.
		if (width > 0)
			{
			// CLEAR wipes the previous glyph to fully transparent, so only this character's
			// coverage remains in the bitmap.
			iThreadCanvas.drawColor( 0, PorterDuff.Mode.CLEAR );
			fTextPaint.setColor( 0xffffffff );
			// Drawing at y = -ascent places the baseline that far down, so the top of the font's
			// ascent lands on row 0.
			iThreadCanvas.drawText( aChar, 0, 1, 0, -( fTextPaint.ascent() ), fTextPaint );
	   		// getPixels needs height to be at most KMaxCharacterHeight. Any part of the glyph
	   		// beyond 128 columns is not on the canvas.
	   		iCanvasBitmap.getPixels( iPixels, 0, KMaxCharacterWidth, 0, 0, KMaxCharacterWidth, height );
			}
		return ( height << 16 ) + width;
		}
			
	/**
	 * Decodes the drawable for aMbmId and uploads it as a new GL texture with nearest filtering.
	 * It then reports the texture name and size through JNISetBitmapInfo and frees the Bitmap. Ids
	 * without a case leave bitmap null, so nothing is uploaded or reported. This needs iGl from
	 * onSurfaceCreated.
	 */
	public void fromJNILoadBitmap( int aMbmId )
		{
		Resources resouces=iThreadContext.getResources();
		BitmapFactory.Options options=new BitmapFactory.Options();
		// With inScaled false the image keeps its stored pixel size instead of being scaled for
		// screen density, so the reported width and height match the resource.
		options.inScaled=false;
		Bitmap bitmap=null;
		switch( aMbmId )
			{
			case EMbmFont1:
			bitmap= BitmapFactory.decodeResource( resouces, R.drawable.font2_1024x1024_0, options );
			break;
	
			case EMbmFont1 + 1:
			bitmap= BitmapFactory.decodeResource( resouces, R.drawable.font2_1024x1024_1, options );
			break;
			
			case EMbmFont1 + 2:
			bitmap= BitmapFactory.decodeResource( resouces, R.drawable.font2_1024x1024_2, options );
			break;
			
			case EMbmFont2:
			bitmap= BitmapFactory.decodeResource( resouces, R.drawable.font2_48_1024x1024_0, options );
			break;
			
			case EMbmTexture1:
			bitmap=BitmapFactory.decodeResource( resouces, R.drawable.texture1_2048x2048, options );
			break;

			case EMbmTexture2:
			bitmap=BitmapFactory.decodeResource( resouces, R.drawable.texture2_2048x2048, options );
			break;
			
			case EMbmTexture3:
			bitmap=BitmapFactory.decodeResource( resouces, R.drawable.texture3_2048x2048, options );
			break;
			
			case EMbmTexture4:
			bitmap=BitmapFactory.decodeResource( resouces, R.drawable.texture4_1024x1024, options );
			break;
			
			case EMbmTexture5:
			bitmap=BitmapFactory.decodeResource( resouces, R.drawable.texture5_2048x2048, options );
			break;
			}
		if ( bitmap != null )
		 	{
 		 	int width= bitmap.getWidth();
 		 	int height= bitmap.getHeight();
	 		// Each call generates a fresh texture name. iTextureList keeps only the latest one, so
	 		// earlier names survive only in what JNISetBitmapInfo was given.
	 		iGl.glGenTextures( 1, iTextureList, 0 );
	 		iGl.glBindTexture( GL10.GL_TEXTURE_2D, iTextureList[ 0 ] );
			// Nearest filtering for both magnification and minification samples exact texels
			// without blending neighbours.
			iGl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST );
			iGl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST );
			GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmap, 0 );
			JNISetBitmapInfo( aMbmId, iTextureList[ 0 ], width, height );
			// GLUtils.texImage2D has already copied the pixels into the GL texture, so the
			// Bitmap's memory is released straight away.
			bitmap.recycle();
			}
		}
	
	//maps the native dialog type onto the dialog id understood by the message handler
	public void fromJNIDisplayDialog( int aDialogType, int aDialogId )
		{
		// Types 0 and 1 keep their values, and types 2 to 13 map to 100 to 111; for example,
		// EJniShowDialogConsent (12) becomes 110. aDialogId travels in arg2. An unknown type
		// returns before sending, so the obtained Message is never dispatched.
		Message message= iMessageHandler.obtainMessage();
		message.what= EJniMsgShowDialog;
		message.arg1= -1;
		switch ( aDialogType )
			{
			case EJniShowDialogSignInSignOut:
				message.arg1= 0;
				break;
				
			case EJniShowDialogShareScore:
				message.arg1= 1;
				break;
					
			case EJniShowDialogGetIAPPrices:
				message.arg1= 100;
				break;
					
			case EJniShowDialogPurchaseIAPItem:
				message.arg1= 101;
				break;
					
			case EJniShowDialogAppStarted:
				message.arg1= 102;
				break;
					
			case EJniShowDialogBackgroundMusicAllowed:
				message.arg1= 103;
				break;
					
			case EJniShowDialogInterstitialAd:
				message.arg1= 104;
				break;
					
			case EJniShowDialogRemoveAdverts:
				message.arg1= 105;
				break;
			
			case EJniShowDialogExitRequested:
				message.arg1= 106;
				break;
				
			case EJniShowDialogUpdateLeaderboard:
				message.arg1= 107;
				break;
				
			case EJniShowDialogDisplayLeaderboard:
				message.arg1= 108;
				break;
				
			case EJniShowDialogPrivacyDetails:
				message.arg1= 109;
				break;
				
			case EJniShowDialogConsent:
				message.arg1= 110;
				break;

			case EJniShowDialogRateApplication:
				message.arg1= 111;
				break;
			default:
				return;
			}
		message.arg2= aDialogId;
		iMessageHandler.sendMessage( message );
		}
		
	/**
	 * Builds iDialogText from the whole array, so the length of aMessage, not count, sets the
	 * length of the text.
	 */
	public void fromJNIDialogMessage( char[] aMessage, int count )
		{
		iDialogText= new String( aMessage );		
		}
		
	/**
	 * Posts EJniMsgLaunchMarketPlace with the product id in arg1 and -1 in arg2, and leaves what
	 * happens next to the Handler.
	 */
	public void fromJNIDisplayMarketPlace( int aProductId )
		{
		Message message= iMessageHandler.obtainMessage();
		message.what= EJniMsgLaunchMarketPlace;
		message.arg1= aProductId;
		message.arg2= -1;
		iMessageHandler.sendMessage( message );
		}
	
	/**
	 * Applies aClear and then aSet to the shared flag word, as new = (old & ~aClear) | aSet, then
	 * acts on the background player if one exists. For old 0x1, aSet 0x4 and aClear 0x1, the word
	 * becomes 0x4 and a playing track is paused. Clearing that 0x4 later gives 0, and the track
	 * starts again.
	 */
	public void handlePauseResumeBackgroundMusic( int aSet, int aClear )	
		{
		int paused= ( iBackgroundMusicPaused & ~aClear ) | aSet;
		iBackgroundMusicPaused=paused;
		// While the looping bit is set, this method neither pauses nor starts playback. With that
		// bit alone, looping is switched on and the word is reset to 0. With other bits as well,
		// for example 0xA, nothing happens and the word stays 0xA.
		if ( ( paused & ESoundFlagDisableLoopingRequired ) != 0 )
			{//only looping required, so switch looping on
			if ( ( paused & ~ESoundFlagDisableLoopingRequired ) == 0 )
				{
				MediaPlayer mp=iMediaPlayers[ ESoundIdBackground ];
				if ( mp != null ) 
					{
					// The word is reset only when a background player exists, so without one the
					// looping bit stays set.
					iBackgroundMusicPaused=0;
					mp.setLooping( true );
					}
				}
			}
		else if ( paused != 0 )
			{//get rid of background music
			MediaPlayer mp=iMediaPlayers[ ESoundIdBackground ];
			if ( mp != null ) 
				{
				// The isPlaying checks keep this from pausing an idle player or restarting one
				// that is already running.
				if ( mp.isPlaying() )
					iMediaPlayers[ ESoundIdBackground ].pause();
				}
			}
		else 
			{//no flags set, kick off the media so it plays
			MediaPlayer mp=iMediaPlayers[ ESoundIdBackground ];
			if ( mp != null ) 
				{
 				if ( !mp.isPlaying() )
 					iMediaPlayers[ ESoundIdBackground ].start();
				}
			}
		}

	/**
	 * Plays a prepared effect only when the ringer is in normal mode. Silent, vibrate and any
	 * other mode return at once.
	 */
	public void fromJNIPlaySound( int aSoundId )
		{
		//only play sounds when the ringer is in normal mode
	    AudioManager audio=(AudioManager)iThreadContext.getSystemService( Context.AUDIO_SERVICE );
	    switch( audio.getRingerMode() )
			{
	    	case AudioManager.RINGER_MODE_NORMAL:
				break;
			case AudioManager.RINGER_MODE_SILENT:
	        case AudioManager.RINGER_MODE_VIBRATE:
	        default:
				return;
	    	}
		// Ids outside 0 to 8 are ignored rather than used as array indexes.
		if ( aSoundId >= 0 && aSoundId < ELastSoundEffect )
			{
			if ( iMediaPlayerSoundLoaded[ aSoundId ] == 0 )
				return;//still waiting for this file to load, so dont play
			MediaPlayer mp=iMediaPlayers[ aSoundId ];
			// Calling start on a non-looping player that has completed plays it again from the
			// beginning.
			if ( mp != null )
				mp.start();
			}
		}			
			
	/**
	 * Maps a string id to its resource text. getText may return styled text, and toString keeps
	 * only the characters. Any id without a case falls to the default and returns the app title.
	 */
	public String fromJNILoadString( int aStringId )
		{
		CharSequence aLoadedString=null;
		Resources resouces=iThreadContext.getResources();
		switch( aStringId )
			{
			case R_STR_OPTIONS:
			aLoadedString=resouces.getText( R.string.R_STR_OPTIONS );
			break;
			
			case R_STR_OK:
			aLoadedString=resouces.getText( R.string.R_STR_OK );
			break;
		
			case R_STR_CANCEL:
			aLoadedString=resouces.getText( R.string.R_STR_CANCEL );
			break;
			
			case R_STR_RETRY:
			aLoadedString=resouces.getText( R.string.R_STR_RETRY );
			break;
			
			case R_STR_SONGS:
			aLoadedString=resouces.getText( R.string.R_STR_SONGS );
			break;
			
			case R_STR_EXIT:
			aLoadedString=resouces.getText( R.string.R_STR_EXIT );
			break;
			
			case R_STR_RESET:
			aLoadedString=resouces.getText( R.string.R_STR_RESET );
			break;
			
			case R_STR_BACK:
			aLoadedString=resouces.getText( R.string.R_STR_BACK );
			break;
			
			case R_STR_CHANGE:
			aLoadedString=resouces.getText( R.string.R_STR_CHANGE );
			break;
			
			case R_STR_DONE:
			aLoadedString=resouces.getText( R.string.R_STR_DONE );
			break;
			
			case R_STR_PLAY:
			aLoadedString=resouces.getText( R.string.R_STR_PLAY );
			break;
			
			case R_STR_NEW_GAME:
			aLoadedString=resouces.getText( R.string.R_STR_NEW_GAME );
			break;
			
			case R_STR_DELETE_GAME:
			aLoadedString=resouces.getText( R.string.R_STR_DELETE_GAME );
			break;
			
			case R_STR_GAME_DETAILS:
			aLoadedString=resouces.getText( R.string.R_STR_GAME_DETAILS );
			break;
			
			case R_STR_REGISTER:
			aLoadedString=resouces.getText( R.string.R_STR_REGISTER );
			break;
			
			case R_STR_HELP:
			aLoadedString=resouces.getText( R.string.R_STR_HELP );
			break;
			
			case R_STR_VERSION:
			aLoadedString=resouces.getText( R.string.R_STR_VERSION );
			break;
					
			case R_STR_ABOUT:
			aLoadedString=resouces.getText( R.string.R_STR_ABOUT );
			break;
			
			case R_STR_NEXT_GAME:
			aLoadedString=resouces.getText( R.string.R_STR_NEXT_GAME );
			break;
			
			case R_STR_REPLAY_GAME:
			aLoadedString=resouces.getText( R.string.R_STR_REPLAY_GAME );
			break;
	
			case R_STR_SWITCH_BOARDS:
			aLoadedString=resouces.getText( R.string.R_STR_SWITCH_BOARDS );
			break;
			
			case R_STR_SWITCH_PIECES:
			aLoadedString=resouces.getText( R.string.R_STR_SWITCH_PIECES );
			break;
			
			case R_STR_SWITCH_BACKGROUND:
			aLoadedString=resouces.getText( R.string.R_STR_SWITCH_BACKGROUND );
			break;
			
			case R_STR_SWITCH_VIEW:
			aLoadedString=resouces.getText( R.string.R_STR_SWITCH_VIEW );
			break;
			
			case R_STR_HIGH_SCORES:
			aLoadedString=resouces.getText( R.string.R_STR_HIGH_SCORES );
			break;
			
			case R_STR_STATISTICS:
			aLoadedString=resouces.getText( R.string.R_STR_STATISTICS );
			break;
			
			case R_STR_PREFERENCES:
			aLoadedString=resouces.getText( R.string.R_STR_PREFERENCES );
			break;
			
	
			case R_STR_OFF:
			aLoadedString=resouces.getText( R.string.R_STR_OFF );
			break;
			
			case R_STR_ON:
			aLoadedString=resouces.getText( R.string.R_STR_ON );
			break;
			
			case R_STR_NO:
			aLoadedString=resouces.getText( R.string.R_STR_NO );
			break;
			
			case R_STR_YES:
			aLoadedString=resouces.getText( R.string.R_STR_YES );
			break;
			
			case R_STR_MOVE:
			aLoadedString=resouces.getText( R.string.R_STR_MOVE );
			break;
			
			case R_STR_HINT:
			aLoadedString=resouces.getText( R.string.R_STR_HINT );
			break;
	
			case R_STR_PLAY_HINT:
			aLoadedString=resouces.getText( R.string.R_STR_PLAY_HINT );
			break;
			
			case R_STR_HINT_PLAY_HINT:
			aLoadedString=resouces.getText( R.string.R_STR_HINT_PLAY_HINT );
			break;		
	
			case R_STR_UNDO:
			aLoadedString=resouces.getText( R.string.R_STR_UNDO );
			break;
			
			case R_STR_REDO:
			aLoadedString=resouces.getText( R.string.R_STR_REDO );
			break;
			
			case R_STR_UNDO_ALL:
			aLoadedString=resouces.getText( R.string.R_STR_UNDO_ALL );
			break;
			
			case R_STR_REDO_ALL:
	 		aLoadedString=resouces.getText( R.string.R_STR_REDO_ALL );
				break;
			
			case R_STR_CANCEL_UNDO:
	 		aLoadedString=resouces.getText( R.string.R_STR_CANCEL_UNDO );
			break;
			
			case R_STR_VIEW:
	 		aLoadedString=resouces.getText( R.string.R_STR_VIEW );
			break;
			
			case R_STR_SHOW_LEGAL_MOVES:
	 		aLoadedString=resouces.getText( R.string.R_STR_SHOW_LEGAL_MOVES );
			break;
			
			case R_STR_PLAYER_NAME:
	 		aLoadedString=resouces.getText( R.string.R_STR_PLAYER_NAME );
			break;
			
			case R_STR_TOOLTIP_SWITCH_VIEW:
	 		aLoadedString=resouces.getText( R.string.R_STR_TOOLTIP_SWITCH_VIEW );
			break;
			
			case R_STR_TOOLTIP_SWITCH_BOARDS:
	 		aLoadedString=resouces.getText( R.string.R_STR_TOOLTIP_SWITCH_BOARDS );
			break;
			
			case R_STR_TOOLTIP_SWITCH_PIECES:
	 		aLoadedString=resouces.getText( R.string.R_STR_TOOLTIP_SWITCH_PIECES );
			break;
			
			case R_STR_TOOLTIP_SWITCH_BACKGROUND:
	 		aLoadedString=resouces.getText( R.string.R_STR_TOOLTIP_SWITCH_BACKGROUND );
			break;
			
			case R_STR_SOUNDS:
	 		aLoadedString=resouces.getText( R.string.R_STR_SOUNDS );
			break;
			
			case R_STR_SOUNDS_OFF:
	 		aLoadedString=resouces.getText( R.string.R_STR_SOUNDS_OFF );
			break;
	
			case R_STR_SOUNDS_LOW:
	 		aLoadedString=resouces.getText( R.string.R_STR_SOUNDS_LOW );
			break;
			
			case R_STR_SOUNDS_MEDIUM:
	 		aLoadedString=resouces.getText( R.string.R_STR_SOUNDS_MEDIUM );
			break;
			
			case R_STR_SOUNDS_HIGH:
	 		aLoadedString=resouces.getText( R.string.R_STR_SOUNDS_HIGH );
			break;
			
			case R_STR_PIECE_INFO:
	 		aLoadedString=resouces.getText( R.string.R_STR_PIECE_INFO );
			break;
			
			case R_STR_GAME_INFO:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_INFO );
			break;
			
			case R_STR_ADVERT_TEXT:
	 		aLoadedString=resouces.getText( R.string.R_STR_ADVERT_TEXT );
			break;
			
			case R_STR_LANGUAGE_CODE:
	 		aLoadedString=resouces.getText( R.string.R_STR_LANGUAGE_CODE );
			break;
	
			case R_STR_PLAYER:
	 		aLoadedString=resouces.getText( R.string.R_STR_PLAYER );
			break;
			
			case R_STR_PERSON_NO_NAME:
	 		aLoadedString=resouces.getText( R.string.R_STR_PERSON_NO_NAME );
			break;
			
			case R_STR_PERSON_NAME_DIALOG_PROMPT:
	 		aLoadedString=resouces.getText( R.string.R_STR_PERSON_NAME_DIALOG_PROMPT );
			break;
			
			case R_STR_HIGHSCORE_NAME_0:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_0 );
			break;
			
			case R_STR_HIGHSCORE_NAME_1:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_1 );
			break;
			
			case R_STR_HIGHSCORE_NAME_2:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_2 );
			break;
			
			case R_STR_HIGHSCORE_NAME_3:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_3 );
			break;
			
			case R_STR_HIGHSCORE_NAME_4:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_4 );
			break;
			
			case R_STR_HIGHSCORE_NAME_5:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_NAME_5 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_0:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_0 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_1:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_1 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_2:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_2 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_3:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_3 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_4:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_4 );
			break;
			
			case R_STR_HIGHSCORE_SCORE_5:
	 		aLoadedString=resouces.getText( R.string.R_STR_HIGHSCORE_SCORE_5 );
			break;
			
			case R_STR_GAME_OVER:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER );
			break;
			
			case R_STR_GAME_OVER_GENERAL:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_GENERAL );
			break;
			
			case R_STR_GAME_OVER_HIGHSCORE:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_HIGHSCORE );
			break;
			
			case R_STR_GAME_OVER_NEW_PB:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_NEW_PB );
			break;
			
			case R_STR_GAME_OVER_AVG_UP:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_AVG_UP );
			break;
			
			case R_STR_GAME_OVER_AVG_DOWN:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_AVG_DOWN );
			break;
			
			case R_STR_GAME_OVER_AVG_SAME:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_AVG_SAME );
			break;
			
			case R_STR_GAME_OVER_LOSE:
	 		aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_LOSE );
			break;
			
			case R_STR_RESET_HIGHSCORES_DIALOG_TITLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESET_HIGHSCORES_DIALOG_TITLE );
			break;
			
			case R_STR_RESET_HIGHSCORES_DIALOG_INFO:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESET_HIGHSCORES_DIALOG_INFO );
			break;
			
			case R_STR_RESET_STATISTICS_DIALOG_TITLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESET_STATISTICS_DIALOG_TITLE );
			break;
			
			case R_STR_RESET_STATISTICS_DIALOG_INFO:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESET_STATISTICS_DIALOG_INFO );
			break;
			
			case R_STR_RESIGN_GAME_TITLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESIGN_GAME_TITLE );
			break;
			
			case R_STR_RESIGN_GAME_MESSAGE:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESIGN_GAME_MESSAGE );
			break;
			
			case R_STR_INVALID_MOVE:
	 		aLoadedString=resouces.getText( R.string.R_STR_INVALID_MOVE );
			break;
	
			// R_STR_NO_PIECE_ONSQ and R_STR_NO_LEGALMOVES, the next two ids, have no case and fall
			// to the default, which returns the app title.
			case R_STR_NO_FURTHER_MOVES:
	 		aLoadedString=resouces.getText( R.string.R_STR_NO_FURTHER_MOVES );
			break;
					
			case R_STR_CROSS_PROMO_HEADER:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_HEADER );
			break;
					
			case R_STR_CROSS_PROMO_FOOTER:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_FOOTER );
			break;
					
			case R_STR_BUY_NOW:
	 		aLoadedString=resouces.getText( R.string.R_STR_BUY_NOW );
			break;
					
			case R_STR_RESTORE:
	 		aLoadedString=resouces.getText( R.string.R_STR_RESTORE );
			break;
					
			case R_STR_REMOVE_ADVERTS:
	 		aLoadedString=resouces.getText( R.string.R_STR_REMOVE_ADVERTS );
			break;
					
			case R_STR_PRODUCT_PRICE:
	 		aLoadedString=resouces.getText( R.string.R_STR_PRODUCT_PRICE );
			break;
						
				
			// These three ids never read a resource and return an empty string.
			case R_STR_INVITE_TO_DOWNLOAD:
			case R_STR_INVITE_TO_DOWNLOAD_DIALOG_TITLE:
			case R_STR_INVITE_TO_DOWNLOAD_DIALOG_INFO:
				aLoadedString="";
				break;
			
			case R_STR_LEADERBOARD:
	 		aLoadedString=resouces.getText( R.string.R_STR_LEADERBOARD );
			break;
					
			case R_STR_LB_SCORE:
	 		aLoadedString=resouces.getText( R.string.R_STR_LB_SCORE );
			break;
			
			case R_STR_SUBMIT:
	 		aLoadedString=resouces.getText( R.string.R_STR_SUBMIT );
			break;
			
			case R_STR_WORLD:
	 		aLoadedString=resouces.getText( R.string.R_STR_WORLD );
			break;
			
			case R_STR_COUNTRY:
	 		aLoadedString=resouces.getText( R.string.R_STR_COUNTRY );
			break;
			
			case R_STR_24HRS:
	 		aLoadedString=resouces.getText( R.string.R_STR_24HRS );
			break;
					
			case R_STR_FRIENDS:
	 		aLoadedString=resouces.getText( R.string.R_STR_FRIENDS );
			break;
			
						
			case R_STR_NO_SCORES_AVAILABLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_NO_SCORES_AVAILABLE );
			break;
			   
			// Cross-promotion ids 106 to 120 each read their own resource.
			case R_STR_CROSS_PROMO_APP_1:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_1 );
			break;
					
			case R_STR_CROSS_PROMO_APP_2:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_2 );
			break;
					
			case R_STR_CROSS_PROMO_APP_3:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_3 );
			break;
					
			case R_STR_CROSS_PROMO_APP_4:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_4 );
			break;
					
			case R_STR_CROSS_PROMO_APP_5:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_5 );
			break;
			
			case R_STR_CROSS_PROMO_APP_6:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_6 );
			break;
					
			case R_STR_CROSS_PROMO_APP_7:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_7 );
			break;
					
			case R_STR_CROSS_PROMO_APP_8:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_8 );
			break;
					
			case R_STR_CROSS_PROMO_APP_9:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_9 );
			break;
			
			case R_STR_CROSS_PROMO_APP_10:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_10 );
			break;
					
			case R_STR_CROSS_PROMO_APP_11:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_11 );
			break;
					
			case R_STR_CROSS_PROMO_APP_12:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_12 );
			break;
					
			case R_STR_CROSS_PROMO_APP_13:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_13 );
			break;
			
			case R_STR_CROSS_PROMO_APP_14:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_14 );
			break;
					
			case R_STR_CROSS_PROMO_APP_15:
	 		aLoadedString=resouces.getText( R.string.R_STR_CROSS_PROMO_APP_15 );
			break;
			
			case R_STR_SHARE:
	 		aLoadedString=resouces.getText( R.string.R_STR_SHARE );
			break;
			
			// Layout name ids 122 to 172 each read their own resource.
			case R_STR_NAME_LAYOUT_1:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_1 );
			break;
			
			case R_STR_NAME_LAYOUT_2:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_2 );
			break;
			
			case R_STR_NAME_LAYOUT_3:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_3 );
			break;
			
			case R_STR_NAME_LAYOUT_4:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_4 );
			break;
			
			case R_STR_NAME_LAYOUT_5:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_5 );
			break;
					
			case R_STR_NAME_LAYOUT_6:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_6 );
			break;
					
			case R_STR_NAME_LAYOUT_7:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_7 );
			break;
			
			case R_STR_NAME_LAYOUT_8:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_8 );
			break;
			
			case R_STR_NAME_LAYOUT_9:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_9 );
			break;
					
			case R_STR_NAME_LAYOUT_10:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_10 );
			break;
					
			case R_STR_NAME_LAYOUT_11:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_11 );
			break;
					
			case R_STR_NAME_LAYOUT_12:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_12 );
			break;
					
			case R_STR_NAME_LAYOUT_13:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_13 );
			break;
			
			case R_STR_NAME_LAYOUT_14:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_14 );
			break;
			
			case R_STR_NAME_LAYOUT_15:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_15 );
			break;
					
			case R_STR_NAME_LAYOUT_16:
			aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_16 );
			break;
								
			case R_STR_NAME_LAYOUT_17:
			aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_17 );
			break;
			
			case R_STR_NAME_LAYOUT_18:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_18 );
			break;
					
			case R_STR_NAME_LAYOUT_19:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_19 );
			break;
					
			case R_STR_NAME_LAYOUT_20:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_20 );
			break;
					
			case R_STR_NAME_LAYOUT_21:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_21 );
			break;
					
			case R_STR_NAME_LAYOUT_22:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_22 );
			break;
								
			case R_STR_NAME_LAYOUT_23:
			aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_23 );
			break;
			
			case R_STR_NAME_LAYOUT_24:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_24 );
			break;
					
			case R_STR_NAME_LAYOUT_25:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_25 );
			break;
					
			case R_STR_NAME_LAYOUT_26:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_26 );
			break;
					
			case R_STR_NAME_LAYOUT_27:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_27 );
			break;
					
			case R_STR_NAME_LAYOUT_28:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_28 );
			break;
								
			case R_STR_NAME_LAYOUT_29:
			aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_29 );
			break;
			
			case R_STR_NAME_LAYOUT_30:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_30 );
			break;
					
			case R_STR_NAME_LAYOUT_31:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_31 );
			break;
					
			case R_STR_NAME_LAYOUT_32:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_32 );
			break;
					
			case R_STR_NAME_LAYOUT_33:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_33 );
			break;
					
			case R_STR_NAME_LAYOUT_34:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_34 );
			break;
								
			case R_STR_NAME_LAYOUT_35:
			aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_35 );
			break;
			
			case R_STR_NAME_LAYOUT_36:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_36 );
			break;
					
			case R_STR_NAME_LAYOUT_37:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_37 );
			break;
					
			case R_STR_NAME_LAYOUT_38:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_38 );
			break;
					
			case R_STR_NAME_LAYOUT_39:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_39 );
			break;
					
			case R_STR_NAME_LAYOUT_40:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_40 );
			break;
			
			case R_STR_NAME_LAYOUT_41:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_41 );
			break;
			
			case R_STR_NAME_LAYOUT_42:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_42 );
			break;
					
			case R_STR_NAME_LAYOUT_43:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_43 );
			break;
					
			case R_STR_NAME_LAYOUT_44:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_44 );
			break;
					
			case R_STR_NAME_LAYOUT_45:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_45 );
			break;
					
			case R_STR_NAME_LAYOUT_46:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_46 );
			break;
			
			case R_STR_NAME_LAYOUT_47:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_47 );
			break;
					
			case R_STR_NAME_LAYOUT_48:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_48 );
			break;
					
			case R_STR_NAME_LAYOUT_49:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_49 );
			break;
					
			case R_STR_NAME_LAYOUT_50:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_50 );
			break;
					
			case R_STR_NAME_LAYOUT_51:
	 		aLoadedString=resouces.getText( R.string.R_STR_NAME_LAYOUT_51 );
			break;
						
			case R_STR_TILES:
	 		aLoadedString=resouces.getText( R.string.R_STR_TILES );
			break;
					
			case R_STR_PAIRS:
	 		aLoadedString=resouces.getText( R.string.R_STR_PAIRS );
			break;
			
			case R_STR_TIME:
	 		aLoadedString=resouces.getText( R.string.R_STR_TIME );
			break;
			
			case R_STR_NO_MATCHING_PAIR:
	 		aLoadedString=resouces.getText( R.string.R_STR_NO_MATCHING_PAIR );
			break;
					
			case R_STR_SHUFFLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_SHUFFLE );
			break;
			
			case R_STR_REPLAY_GAME_TITLE:
	 		aLoadedString=resouces.getText( R.string.R_STR_REPLAY_GAME_TITLE );
			break;
			
			case R_STR_REPLAY_GAME_MESSAGE:
	 		aLoadedString=resouces.getText( R.string.R_STR_REPLAY_GAME_MESSAGE );
			break;
								
			case R_STR_GAME_OVER_WON:
			aLoadedString=resouces.getText( R.string.R_STR_GAME_OVER_WON );
			break;
			
			case R_STR_STATS_INFO:
			aLoadedString=resouces.getText( R.string.R_STR_STATS_INFO );
			break;
			
			case R_STR_APP_TITLE:
			aLoadedString=resouces.getText( R.string.R_STR_APP_TITLE );
			break;
			
			case R_STR_APP_VERSION_INFO:
			aLoadedString=resouces.getText( R.string.R_STR_APP_VERSION_INFO );
			break;
					
			case R_STR_DETAILS:
			aLoadedString=resouces.getText( R.string.R_STR_DETAILS );
			break;
			
			case R_STR_PRIVACY_1:
			aLoadedString=resouces.getText( R.string.R_STR_PRIVACY_1 );
			break;
			
			case R_STR_PRIVACY_2:
			aLoadedString=resouces.getText( R.string.R_STR_PRIVACY_2 );
			break;
			
			case R_STR_PRIVACY:
			aLoadedString=resouces.getText( R.string.R_STR_PRIVACY );
			break;
			
			case R_STR_CONSENT:
			aLoadedString=resouces.getText( R.string.R_STR_CONSENT );
			break;
			
			default://dont send null
			aLoadedString=resouces.getText( R.string.R_STR_APP_TITLE );
			break;
			} 	
		// Every case and the default assign aLoadedString, so toString here always has a value to
		// work on.
		return aLoadedString.toString();
		}
	}
