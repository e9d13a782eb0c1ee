package com.bridadex.stm.radiobarucf2b0hwr2y2;

/**
 * Compile-time settings for this app build; the values marked final are inlined into callers, so
 * changing one needs a rebuild of every class that reads it.
 */
public class Config {

    /* MOSTRAR SPLASH SCREEN LOGO */
    public static final int SPLASH_SCREEN_DURATION = 2000; // 2 seconds

    /* URL */
    public static String SITE_URL               = "";
    /**
     * These social and site links start empty and are not final, so code elsewhere can assign them
     * at runtime.
     */
    public static String FACEBOOK_URL           = "";
    public static String TV_URL                 = "";
    public static String TWITTER_URL            = "";
    public static String INSTAGRAM_URL          = "";
    public static String WHATSAPP_URL           = "";
    public static String YOUTUBE_URL            = "";

    /* ADMINPANEL */
    public static final boolean ENABLE_ADMIN_PANEL = true;
    /**
     * Base address of the admin panel that the app's server requests go to; the system property
     * admin_panel_url replaces it when set.
     */
    public static final String ADMIN_PANEL_URL =  System.getProperty("admin_panel_url", "https://app-host.example/app/");     // digite a url do seu painel de administração ( admin panel )
    public static final String RADIO_STREAM_URL =  "http://stream.app-host.example:12116/stream";
    /**
     * Port kept as a string; it matches the port inside RADIO_STREAM_URL, and the activities send
     * it as the porta query parameter.
     */
    public static final String RADIO_STREAM_PORTA =  "12116";

    // ADMOB PARÂMETROS
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false;             // ativar interstitial ad enquanto a música toca ?
    /**
     * Used only when ENABLE_ADMOB_INTERSTITIAL_ON_PLAY is true, which it is not in this build.
     */
    public static final int ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 3;
    public static final boolean ENABLE_ADMOB_NATIVE_AD_ON_CLOSE_DIALOG = false;        // mostrar admob native ad em dialog box fechar ?
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION = false;  // ativar interstitial enquanto seleciona itens de menu em drawer ?
    public static final boolean ENABLE_ADMOB_BANNER_ADS = false;
    public static final boolean ENABLE_AUTO_PLAY = true;
    public static final boolean ENABLE_ALBUM_ART = true;
    /**
     * These three flags choose which image the main page shows; as set, only the album art is
     * drawn circular.
     */
    public static final boolean ENABLE_CIRCULAR_IMAGE = false;               // Exibir imagem logo circular na página principal ?
    public static final boolean ENABLE_CIRCULAR_IMAGE_ALBUM_ART = true;     // Exibir imagem da capa do album na página principal ?
    public static final boolean ENABLE_CIRCULAR_LOGO_ALBUM_ART = false;      // Exibir imagem logo de capa do álbum na página principal ?
    public static final boolean ENABLE_SOCIAL_MENU = true;              // ative este alternar para exibir o botão de menu social na página principal?
    /**
     * Widths and radii are plain ints; zero turns the border or the rounding off.
     */
    public static final int LOGO_BORDER_WIDTH = 0;
    public static final int ALBUM_ART_BORDER_WIDTH = 2;
    public static final int BORDER_WIDTH = 0;
    public static final int ALBUM_ART_CORNER_RADIUS = 0;
    public static final int RADIUS = 0;
    public static final int LOGO_CORNER_RADIUS = 0;

    /* ARQUIVOS E IMAGENS */
    public static final String URL_IMAGE_RADIO =    ADMIN_PANEL_URL + "img/";         // URL DA PASTA DAS IMAGENS DAS RÁDIOS ( ICON OF RADIO )
    /**
     * All four image folders share one base URL here, and a file name from the server is added to
     * the end, so each value keeps its trailing slash.
     */
    public static final String URL_IMAGE_MENU =     ADMIN_PANEL_URL + "img/";         // URL DA PASTA DAS IMAGENS DOS MENUS ( ICON OF MENU )
    public static final String URL_IMAGE_EQUIPE =   ADMIN_PANEL_URL + "img/";         // URL DA PASTA DAS IMAGENS DAS EQUIPES ( ICON OF EQUIPE )
    public static final String URL_IMAGE_BG =       ADMIN_PANEL_URL + "img/";         // URL DA PASTA DAS IMAGENS DAS CAPAS DE TOCADOR ( ICON OF PLAYER BG )
    /**
     * Not final, so it can be replaced at runtime like the URL fields above.
     */
    public static String POLITICA_URL = "https://privacy-host.example/privacidade";


}
