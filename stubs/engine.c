/*
 * Stand-in for the game's native engine, which is not part of this project and is not rebuilt.
 * It implements AppRenderer's eight native methods and calls back into AppRenderer the way the
 * engine does, so that the Java side runs; every step is logged through android.util.Log with the
 * tag "engine" (never printf: it would corrupt the test runner's channel). No game rules and no
 * GL drawing: a move is any release of a touch, and the only saved state is the move count.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

#define KStringCount 189
#define KStringAppTitle 182
#define KStringExit 5
#define KSoundPlacePiece 8
#define KPixelRowInts 128

static char iSessionFile[ 1024 ];
static char iTitle[ 64 ];
static jintArray iPixels;
static int iFont= -1;
static int iMoves;
static int iFrames;
static int iGlyphsPending;
static int iDialogId;

static void logInfo( JNIEnv* aEnv, const char* aFormat, ... )
	{
	char text[ 1400 ];
	va_list args;
	va_start( args, aFormat );
	vsnprintf( text, sizeof( text ), aFormat, args );
	va_end( args );
	jclass log= (*aEnv)->FindClass( aEnv, "android/util/Log" );
	jmethodID info= (*aEnv)->GetStaticMethodID( aEnv, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I" );
	jstring tag= (*aEnv)->NewStringUTF( aEnv, "engine" );
	jstring message= (*aEnv)->NewStringUTF( aEnv, text );
	(*aEnv)->CallStaticIntMethod( aEnv, log, info, tag, message );
	(*aEnv)->DeleteLocalRef( aEnv, message );
	(*aEnv)->DeleteLocalRef( aEnv, tag );
	(*aEnv)->DeleteLocalRef( aEnv, log );
	}

static jmethodID method( JNIEnv* aEnv, jobject aRenderer, const char* aName, const char* aSignature )
	{
	jclass renderer= (*aEnv)->GetObjectClass( aEnv, aRenderer );
	jmethodID id= (*aEnv)->GetMethodID( aEnv, renderer, aName, aSignature );
	(*aEnv)->DeleteLocalRef( aEnv, renderer );
	return id;
	}

static jint callInt( JNIEnv* aEnv, jobject aRenderer, const char* aName, const char* aSignature, ... )
	{
	va_list args;
	va_start( args, aSignature );
	jint result= (*aEnv)->CallIntMethodV( aEnv, aRenderer, method( aEnv, aRenderer, aName, aSignature ), args );
	va_end( args );
	return result;
	}

static void callVoid( JNIEnv* aEnv, jobject aRenderer, const char* aName, const char* aSignature, ... )
	{
	va_list args;
	va_start( args, aSignature );
	(*aEnv)->CallVoidMethodV( aEnv, aRenderer, method( aEnv, aRenderer, aName, aSignature ), args );
	va_end( args );
	}

static jstring loadString( JNIEnv* aEnv, jobject aRenderer, int aId )
	{
	return (jstring)(*aEnv)->CallObjectMethod( aEnv, aRenderer, method( aEnv, aRenderer, "fromJNILoadString", "(I)Ljava/lang/String;" ), aId );
	}

static void displayDialog( JNIEnv* aEnv, jobject aRenderer, int aType )
	{
	callVoid( aEnv, aRenderer, "fromJNIDisplayDialog", "(II)V", aType, ++iDialogId );
	logInfo( aEnv, "dialog type %d asked for, id %d", aType, iDialogId );
	}

// Gives back the font loaded before, so a new surface does not take one more slot each time.
static void loadFont( JNIEnv* aEnv, jobject aRenderer, int aHeight )
	{
	if ( iFont >= 0 )
		callVoid( aEnv, aRenderer, "fromJNIDeleteFont", "(I)V", iFont );
	iFont= callInt( aEnv, aRenderer, "fromJNILoadFont", "(III)I", aHeight, 2, 0 );
	logInfo( aEnv, "font %d loaded, height %d", iFont, aHeight );
	}

static int signedIn( JNIEnv* aEnv, jobject aRenderer )
	{
	return callInt( aEnv, aRenderer, "fromJNIGetInteger", "(I)I", 0 ) == 1;
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIInit( JNIEnv* aEnv, jobject aRenderer, jstring aServerFile, jstring aSessionFile, jint aFlags, jintArray aPixels )
	{
	const char* server= (*aEnv)->GetStringUTFChars( aEnv, aServerFile, NULL );
	const char* session= (*aEnv)->GetStringUTFChars( aEnv, aSessionFile, NULL );
	snprintf( iSessionFile, sizeof( iSessionFile ), "%s", session );
	if ( iPixels != NULL )
		(*aEnv)->DeleteGlobalRef( aEnv, iPixels );
	iPixels= (*aEnv)->NewGlobalRef( aEnv, aPixels );
	iMoves= 0;
	FILE* file= fopen( iSessionFile, "r" );
	if ( file != NULL )
		{
		if ( fscanf( file, "%d", &iMoves ) == 1 )
			logInfo( aEnv, "session restored: %d moves", iMoves );
		fclose( file );
		}
	logInfo( aEnv, "signed in: %d", signedIn( aEnv, aRenderer ) );

	int withText= 0;
	for ( int id= 0; id < KStringCount; id++ )
		{
		jstring text= loadString( aEnv, aRenderer, id );
		const char* chars= (*aEnv)->GetStringUTFChars( aEnv, text, NULL );
		if ( chars[ 0 ] != 0 )
			withText++;
		if ( id == KStringAppTitle )
			snprintf( iTitle, sizeof( iTitle ), "%s", chars );
		(*aEnv)->ReleaseStringUTFChars( aEnv, text, chars );
		(*aEnv)->DeleteLocalRef( aEnv, text );
		}
	logInfo( aEnv, "strings: %d loaded, %d with text, title %s", KStringCount, withText, iTitle );

	loadFont( aEnv, aRenderer, 40 );
	const int textures[]= { 0x64, 0x65, 0x66, 0x68, 0x2, 0x3, 0x4, 0x5, 0x6 };
	for ( int index= 0; index < (int)( sizeof( textures ) / sizeof( textures[ 0 ] ) ); index++ )
		callVoid( aEnv, aRenderer, "fromJNILoadBitmap", "(I)V", textures[ index ] );

	displayDialog( aEnv, aRenderer, 4 );//app started
	if ( aFlags & 0x4 )
		displayDialog( aEnv, aRenderer, 12 );//consent
	logInfo( aEnv, "init flags 0x%X, server file %s, session file %s", aFlags, server, session );
	(*aEnv)->ReleaseStringUTFChars( aEnv, aServerFile, server );
	(*aEnv)->ReleaseStringUTFChars( aEnv, aSessionFile, session );
	iFrames= 0;
	iGlyphsPending= 1;
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNISetBitmapInfo( JNIEnv* aEnv, jobject aRenderer, jint aMbmId, jint aAlias, jint aWidth, jint aHeight )
	{
	logInfo( aEnv, "texture 0x%x: name %d, %dx%d", aMbmId, aAlias, aWidth, aHeight );
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIResize( JNIEnv* aEnv, jobject aRenderer, jint aScreen, jint aBanner, jintArray aPixels )
	{
	int width= aScreen & 0xffff;
	int height= aScreen >> 16;
	logInfo( aEnv, "resize: screen %dx%d, banner %dx%d", width, height, aBanner & 0xffff, aBanner >> 16 );
	loadFont( aEnv, aRenderer, height / 30 );
	iGlyphsPending= 1;
	}

// Draws the title's characters and reads each glyph back from the shared pixel buffer.
static void drawTitle( JNIEnv* aEnv, jobject aRenderer )
	{
	static jint glyph[ KPixelRowInts * KPixelRowInts ];
	for ( int index= 0; iTitle[ index ] != 0; index++ )
		{
		jchar character= (unsigned char)iTitle[ index ];
		jcharArray chars= (*aEnv)->NewCharArray( aEnv, 1 );
		(*aEnv)->SetCharArrayRegion( aEnv, chars, 0, 1, &character );
		jint size= callInt( aEnv, aRenderer, "fromJNIDrawCharacter", "([CI)I", chars, iFont );
		(*aEnv)->DeleteLocalRef( aEnv, chars );
		int width= size & 0xffff;
		int height= size >> 16;
		int rows= height < KPixelRowInts ? height : KPixelRowInts;
		(*aEnv)->GetIntArrayRegion( aEnv, iPixels, 0, rows * KPixelRowInts, glyph );
		int drawn= 0;
		for ( int y= 0; y < rows; y++ )
			for ( int x= 0; x < width && x < KPixelRowInts; x++ )
				if ( ( glyph[ y * KPixelRowInts + x ] >> 24 ) != 0 )
					drawn++;
		logInfo( aEnv, "glyph %c: %dx%d, %d pixels drawn", iTitle[ index ], width, height, drawn );
		}
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIRender( JNIEnv* aEnv, jobject aRenderer )
	{
	iFrames++;
	logInfo( aEnv, "frame %d", iFrames );
	if ( iGlyphsPending && iPixels != NULL )
		{
		drawTitle( aEnv, aRenderer );
		iGlyphsPending= 0;
		}
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIPointerEvent( JNIEnv* aEnv, jobject aRenderer, jint aType, jint aX, jint aY, jintArray aPixels )
	{
	logInfo( aEnv, "pointer %d at %d,%d", aType, aX, aY );
	if ( aType == 1 )
		{
		iMoves++;
		callVoid( aEnv, aRenderer, "fromJNIPlaySound", "(I)V", KSoundPlacePiece );
		logInfo( aEnv, "move %d, place-piece sound", iMoves );
		}
	}

// Hands the dialog's text to AppRenderer as the char array that fromJNIDialogMessage takes.
static void dialogMessage( JNIEnv* aEnv, jobject aRenderer, jstring aText )
	{
	jsize count= (*aEnv)->GetStringLength( aEnv, aText );
	jcharArray chars= (*aEnv)->NewCharArray( aEnv, count );
	const jchar* source= (*aEnv)->GetStringChars( aEnv, aText, NULL );
	(*aEnv)->SetCharArrayRegion( aEnv, chars, 0, count, source );
	(*aEnv)->ReleaseStringChars( aEnv, aText, source );
	callVoid( aEnv, aRenderer, "fromJNIDialogMessage", "([CI)V", chars, count );
	(*aEnv)->DeleteLocalRef( aEnv, chars );
	(*aEnv)->DeleteLocalRef( aEnv, aText );
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIKeyEvent( JNIEnv* aEnv, jobject aRenderer, jint aType, jint aKeyCode, jintArray aPixels )
	{
	logInfo( aEnv, "key %d, type %d", aKeyCode, aType );
	if ( aType != 0 )
		return;
	if ( aKeyCode == 4 )
		{
		dialogMessage( aEnv, aRenderer, loadString( aEnv, aRenderer, KStringExit ) );
		displayDialog( aEnv, aRenderer, 8 );//exit requested
		}
	else if ( aKeyCode == 47 )
		{
		char text[ 96 ];
		snprintf( text, sizeof( text ), "%s: %d moves", iTitle, iMoves );
		dialogMessage( aEnv, aRenderer, (*aEnv)->NewStringUTF( aEnv, text ) );
		logInfo( aEnv, "share score: %s", text );
		displayDialog( aEnv, aRenderer, 1 );//share score
		}
	else if ( aKeyCode == 46 )
		displayDialog( aEnv, aRenderer, 13 );//rate the app
	else if ( aKeyCode == 41 )
		{
		callVoid( aEnv, aRenderer, "fromJNIDisplayMarketPlace", "(I)V", 0 );
		logInfo( aEnv, "store page asked for, product 0" );
		}
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIHandleCommand( JNIEnv* aEnv, jobject aRenderer, jint aCommand, jintArray aPixels )
	{
	if ( aCommand == 2 )
		{
		callVoid( aEnv, aRenderer, "handlePauseResumeBackgroundMusic", "(II)V", 0x4, 0 );
		logInfo( aEnv, "command 2: paused" );
		}
	else if ( aCommand == 3 )
		{
		callVoid( aEnv, aRenderer, "handlePauseResumeBackgroundMusic", "(II)V", 0, 0x4 );
		logInfo( aEnv, "command 3: resumed" );
		}
	else if ( aCommand == 5 )
		logInfo( aEnv, "command 5: reward claimed" );
	else
		logInfo( aEnv, "command %d", aCommand );
	}

JNIEXPORT void JNICALL Java_com_bradelia_mahjongvfree_AppRenderer_JNIExternalize( JNIEnv* aEnv, jobject aRenderer )
	{
	char saved[ 16 ];
	int length= snprintf( saved, sizeof( saved ), "%d\n", iMoves );
	FILE* file= fopen( iSessionFile, "w" );
	if ( file == NULL )
		{
		logInfo( aEnv, "cannot save to %s", iSessionFile );
		return;
		}
	fputs( saved, file );
	fclose( file );
	logInfo( aEnv, "saved %d moves to %s", iMoves, iSessionFile );
	if ( signedIn( aEnv, aRenderer ) )
		{
		jbyteArray bytes= (*aEnv)->NewByteArray( aEnv, length );
		(*aEnv)->SetByteArrayRegion( aEnv, bytes, 0, length, (const jbyte*)saved );
		callVoid( aEnv, aRenderer, "fromJNIExternalize", "([B)V", bytes );
		}
	}
