/*
 * Holds the fixed values shared by the format-processing code: string codes and tags, numeric
 * product and status identifiers, filler strings, report labels, question texts, error messages
 * and one read-only lookup map. Every field is public static final, and the only logic is the
 * static block that fills the map once when the class is first initialised. Final primitive or
 * String fields set from literals are compile-time constants, so the compiler copies their values
 * into each class that reads them. After editing one, recompile the classes that depend on it, or
 * they keep the old value.
 */
package com.pelraro.procesadorformatos.comunes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance state; members are read directly as Constantes.name.
 */
public class Constantes 
{
	public static final String lsCveOtorgante = "";
	public static final String lsNombUsuario = "";
	public static final String lsfolioConsultaOtorgante = "";
	public static final String lsNumeroFirma = "";	
	
	public static final String lsErrorDatosE = "";
	public static final String lsTipoEntregaBD2 = "2";
	public static final String lsUsuarioTipoEntregaBD1 = "1";
  
	//iduser
	public static final int liIdParametro1 = 1;
	/**
	 * These numeric codes skip values (1 and 4 here), so they cannot be used as positions in a
	 * dense array without gaps.
	 */
	public static final int liIdParametro4 = 4;
	
	//produtos
	public static final String lsProdRequerido1 = "1";	
	
	// Valor Constantes
	public static final String lsMonedaMX = "MX";
	/**
	 * Product codes are kept as text, some zero-padded to three characters ("008") and some not
	 * ("50", "3"). A match must use the exact string: "8".equals("008") is false.
	 */
	public static final String isProdHuellaDig = "50";
	public static final String lsProdRequerido3 = "3";
	public static final String lsProdAut = "008";
	public static final String lsProdAutb = "007";
	public static final String lsProdSoloAut = "010";
	public static final String lsProdAutCons = "006";
	public static final String lsProdScoreAut = "017";
	public static final String lsProdScorexAut = "018";
	public static final String lsProdScoreAutb = "027";
	public static final String lsProdScorexAutb = "028";
	public static final String lsProdScoreExtCon = "083";
	public static final String lsProdScoreExt = "084";
	/**
	 * "128" and "130" are the text forms of idProdReqInfonavitAuth and idProdReqInfonavitAuthCons
	 * further down. String.valueOf(128) gives "128", so these convert cleanly. A padded code such
	 * as "008" parses to 8, but String.valueOf(8) gives "8", so round trips only work for the
	 * unpadded codes.
	 */
	public static final String lsProdReqInfonavitAuth = "128";
	public static final String lsProdReqInfonavitAuthCons = "130";
	public static final String lsUltPagoV = "V";
	public static final String lsUltPagoG = "-";
	
	/**
	 * Two-letter codes compared as strings. They need equals, not a numeric check.
	 */
	public static final String lsTipoPersonaPF = "PF";
	public static final String lsTipoPersonaPM = "PM";
	public static final String lsTipoPersonaFE =  "FE";
	
	public static final String lsIndFirmaS = "S";
	public static final String lsIndFirmaC = "C";
	
	public static final String lsTipoMedioConsulta = "INTERNET";
	public static final String lsCveConsultaIN = "IN";	
	public static final String lsCveConsultaCC = "CC";
	public static final String lsListaPrecios = "2004";
	public static final String lsTarifa91= "91";
	public static final String lsTarifa92= "92";
	public static final String lsTarifa93 = "93";
	
	
	/**
	 * Plain int codes. Several groups below reuse the same small numbers (0, 1, 2, 3), so a bare
	 * int does not say which group it came from.
	 */
	public static final int liTipoAuditAudit= 2;
	public static final int liTipoAuditNormal = 1;
	
	public static final int liTipoPersCons1 = 1;
	public static final int liTipoPersCons2 = 2;
	public static final int liTipoPersCons3 =3;
	
	public static final int liCveRet2 = 2;
	public static final int liCveRet3 = 3;
	public static final int liCveRet1 = 1;
	public static final int liCveRet0 = 0;
	/**
	 * Shares the value 0 with liCveRet0 and liHitN.
	 */
	public static final int liTiempoBusBD = 0;
	public static final int liTipoBusqDirecta = 1;
	
	public static final int liSubProdRCN = 1;
	
	/**
	 * The values are not contiguous (0, 1, 2, 5, 6, 7), so code that switches on them must list
	 * each one rather than test a range.
	 */
	public static final int liHitSiFue = 2;
	public static final int liHitS = 1;
	public static final int liHitN = 0;
	public static final int liHitAut = 5;
	public static final int liHitNoAut = 6;
	public static final int liNoHitAut = 7;
	
	
	
	public static final int liTipoMensajeRep= 1;
	
	//buro de credito
	public static final String lsCero = "0";	
	/**
	 * These two hold null. Unlike the literal-valued fields they are not compile-time constants,
	 * and calling a method on them, such as equals, throws NullPointerException.
	 */
	public static final String lsLoaderProc = null;
	public static final String lsServerProc = null;

	
	/**
	 * Both dates use the yyyy-MM-dd layout, so any parser that reads them needs that pattern.
	 */
	public static final String lsFechaNac = "0001-01-01";
	public static final String lsFechaNac2 = "1901-01-01";
	
	
	public static final String lsVersEsquema = "10";
	   
	
	public static final String modoReportarA ="A";	
	public static final String encabezado="INTL";	
	/**
	 * Only the first four characters of an XML declaration. That gives it the same length as the
	 * other headers here ("INTL", "AU03", "HD04", "ES05", "ERRR"), so one four-character prefix of
	 * a response can be compared against each of them.
	 */
	public static final String encabezadoXML = "<?xm";
    public static final String encabezadoAut ="AU03";
	public static final String version ="11";
	public static final String version12 ="12";
	public static final String version13 ="13";
	public static final String version14 ="14";
	/**
	 * Made only of spaces and equal to lsNumReferencia further down. Editing one without the other
	 * makes them disagree.
	 */
	public static final String numReferencia ="                         ";	
	public static final String clavePais ="MX";
	public static final String identificadorBuro ="0000";
	public static final String impresora ="HPLJ";	
	public static final String usoFuturo ="0000000";	
	public static final String etiquetaNombre="PN";
	public static final String etiquetaDireccion="PA";
	public static final String etiquetaEmpleo="PE";
	public static final String etiquetaCuentas ="PI";
	public static final String etiquetaAutenticacion = "AU";
	public static final String tipoReporte ="RCN";
	public static final String transmision ="ES05";
	/**
	 * End marker for the fixed-format text; the HD variant further down ends with a line break
	 * instead.
	 */
	public static final String marcaFin ="0002**";
	public static final String respuestaCuentas="TL";
	public static final String respuestaEfectuada="IQ";
	/**
	 * The second zero run is one character longer than the first. Pick the one whose length
	 * matches the field being filled.
	 */
	public static final String finalAtributos24 = "000000000000000000000000";
	public static final String finalAtributos = "0000000000000000000000000";
	public static final String respuestaResumen="RS";
	public static final String etiquetaInquiry ="HI";
	public static final String etiquetaResponce =  "HR";
	public static final String declaracionConsumidor="CR";
	public static final String etiquetaScore="SC";
	public static final String codigoScore ="005";
	public static final String noDisponible ="ND";
	public static final String  usuarioBuro= "<usuario-buro>";
	public static final String   passBuro= "<password-buro>";	  
	/**
	 * Equal to usuarioCirculo followed directly by passCirculo. If either part is edited, this
	 * combined value must be edited to match.
	 */
	public static final String usuarioPassCirculo = "<usuario-circulo><password-circulo>";
	public static final String usuarioCirculo = "<usuario-circulo>";
	public static final String passCirculo = "<password-circulo>";
	
	public static final String nombOtorSIC = "SIC";
	public static final String nombOtorCDC = "CDC";
	public static final String error="ERRR";
	
	//TipoProd
	public static final int iTipoProd2en1 = 9;
	public static final int iTipoProd2en1E = 24;
	public static final int iTipoProd2en1Fico = 26;
    public static final int iTipoProd2en1EFico = 29;
	public static final int iTipoProd2en1Reposicion=19;
	public static final int iTipoProd2en1EReposicion=20;
	public static final int iTipoProd2en1Autoridades = 33;
	public static final int iProdHHScore = 39;
	public static final int iProdHHScoreExpress = 81;
	public static final int iProdHHScoreConsolidado = 82;
	public static final int iProdHHScoreConsolidadoAut = 83;
	public static final int iProdHHScoreAut = 84;
	public static final int iProdHHScoreCC = 85;
	public static final int iProdHHScoreConsolidadoFICO = 86;
	public static final int iProdHHScoreConsolidadoFICOAut = 87;
	public static final int iProdHHScoreFICOAut = 88;
	public static final int iProdHHScoreFICO = 89;
	public static final int iProdHHExpress = 90;	
	/**
	 * Same text as tipoProducto further down.
	 */
	public static final String sTipoProdBuro = "001";
	public static final String sConsNuevo = "Y";
	/**
	 * Six-digit text with leading zeros, the same width as the otorganteRS values. Turning it into
	 * a number would drop the zeros.
	 */
	public static final String sCveOtorganteBuro = "000316";
	public static final String sBizarro = "Bizarro";
	/**
	 * A string of spaces only. Trimming it gives an empty string.
	 */
	public static final String sUsuarioVacio = "          ";

	
	public static final String lsProdRequerido2 = "2";
	public static final String lsProdRequerido21= "21";
	public static final String lsTRDCE = "REPORTE DE CREDITO ESPECIAL";
	public static final String lsProdReqScoreGen = "40";
	public static final String lsProdReqScoreSIF = "41";						  
	public static final String lsScoreNoDispo = "Score No Disponible";	 
	/**
	 * The order of the labels matters to anyone reading them by index: index 0 is "Total Acum" and
	 * index 4 is "Tasa Malo Desac". An array is not a compile-time constant, so it is not copied
	 * into callers.
	 */
	public static final String[] lsInd = {"Total Acum","Malo Acum","Malo Desac","Tasa Malo Acum","Tasa Malo Desac"};	
	public static final String lsNumReferencia = "                         ";
	/**
	 * lsHit/lsNoHitAut pair with iHit 1 and iNoHitAut 0. "N" is also the value of lsNoAutenticado,
	 * so the letter alone does not show which meaning applies.
	 */
	public static final String lsHit ="H";
	public static final String lsNoHitAut = "N";
	public static final int iHit = 1;
	public static final int iNoHitAut = 0;	
	public static final String lsAutenticado= "A";
	public static final String lsNoAutenticado = "N";
	/**
	 * Boolean forms of the "A"/"N" flags above. Mapping between them is left to the callers.
	 */
	public static final boolean bAutenticado = true;
	public static final boolean bNoAutenticado = false;
	public static final String lsTipoContratoTC = "TC";
	public static final String lsTipoContratoHB = "HB";
	public static final String lsTipoContratoAB = "AB";
	public static final String lsTipoContratoTT = "TT";
	public static final int liTipoProd = 1;
	public static final int liAutDifLimCred = 8;
	public static final int liAutTieneCred = 2;
	
	/**
	 * Short numeric and letter values kept as strings for the text formats.
	 */
	public static final String NUMcONSULTAS = "1";
	public static final String    CODINStITUCION = "0000";
	public static final String VERSIONARCH = "4";
	public static final String FIRMA ="S";
	public static final String AMBIGUEDAD="R";
	public static final String tipoProducto="001";
	
	
	
	
	//HD special vars
	public static final String encabezadoHD ="HD04";
	public static final String etiquetaCompaniaHD ="EM04";
	public static final String etiquetaFinHD = "CI04";
	/**
	 * A carriage return plus line feed (CRLF), unlike marcaFin, which ends the other format with
	 * "0002**".
	 */
	public static final String marcaFinHD = "\r\n";
	public static final String valor_vacio = "0";
	public static final String sexoM = "M";
	public static final String sexoF = "F";
	
	// Otorgantes para RS
	public static final String otorganteRS1="000008";
	public static final String otorganteRS2="000142";
	public static final String otorganteRS3="000270";
	public static final String otorganteRS4="000215";
	
	
	//Etiquetas para el formato HTML AUTENTICACION
	
	public static final String  auRC = "\r\nREPORTE DE CREDITO - CURCULO DE CREDITO";
	public static final String  auFec = "FECHA";
	public static final String  auLeyenda = "(ESTE REPORTE DE CREDITO NO TIENE VALOR PROBATORIO EN JUICIO)";
	public static final String  auHr = "HORA";	
	public static final String  auControl = "NUMERO DE CONTROL";	
	public static final String  auApell = "APELLIDOS";
	public static final String  auNombre = "NOMBRES";
	public static final String  auFdN = "FdN";
	public static final String  auRFC = "RFC";
	public static final String  auEnArch = "EN ARCHIVO";
	public static final String  auDir = "DIRECCIONES";
	public static final String  auRes = "RESUMEN DEL ARCHIVO";
	public static final String  auCtas = "CUENTAS";
	/**
	 * Eighteen tab-separated column titles ending in CRLF. A data row lines up under them only if
	 * it has the same eighteen tab-separated fields in this order.
	 */
	public static final String  auHeaderCtas = "MON\tTIPO\tOTORGANTE\tFREP\tAPERTURA\tULT CE\tULT PG\tMAXIMA MOROSIDAD\tMOP\tCRED-MAX\tLIMITE CRED\tACTUAL\tVENCIDO\tPAGOS\t#MES=30-60-90-120+\tNUMERO DE CUENTA\tOBSERVACIONES\t24-MESES/HISTORIA DE PAGO\r\n"; 	
	public static final String  auSoli = "SOLICITUDES";
	
	
	/**
	 * The CDATA markers are written in XML-escaped form (&lt; and &gt;). Placed inside XML text,
	 * they show up as literal characters instead of opening a real CDATA section.
	 */
	public static final String tagIni = "&lt;![CDATA["; 
	public static final String tagFin = "]]&gt;";
	/**
	 * Numeric character references: &#xc; is form feed (U+000C) and &#xd; is carriage return
	 * (U+000D). The SB and SA variants add a space before or after the reference.
	 */
	public static final String separador = "&#xc;";
	public static final String separadorSB = " &#xd;";
	public static final String separadorSA = "&#xc; ";
	
	//Reimpresion
	public static final String leyenda = "REPORTE DE CREDITO - CIRCULO DE CREDITO FECHA ";
	public static final String disclaimer ="(ESTE REPORTE DE CREDITO NO TIENE VALOR PROBATORIO EN JUICIO) HORA ";
	public static final String leyendaBloqueo = "EXPEDIENTE BLOQUEADO";
	
	/**
	 * Product ids in the 91 to 107 range. Keep new ids from reusing these unless the duplication
	 * is intended.
	 */
	public static final int iProdDobleAut = 42;
	public static final int iProdDobleAutScore = 43;
	public static final int idProdFicoAutVerIdDetDom = 91;
	public static final int idProdExtenAutVerIdDetDom = 92;
	public static final int idProdExtenAutDetDom = 93;
	public static final int idProdFicoExtenAutVerIdDetDom = 94;
	public static final int idProdFicoExtenAutDetDom = 95;

	public static final int idRCCProdFicoAutVerId = 96;
	public static final int idRCCProdFicoVerIdDetDom = 97;
	public static final int idRCCProdAutVerIdDetDom = 98;
	public static final int idRCCProdAutVerId = 99;
	public static final int idRCCProdVerIdDetDom = 100;
	public static final int idRCCProdExtenAutVerId = 101;
	public static final int idRCCProdExtenAutDetDom = 102;
	public static final int idRCCProdExtenAut = 103;
	public static final int idRCCProdExtenVerIdDetDom = 104;
	public static final int idRCCProdFicoExtenAuteDetDom = 105;
	public static final int idRCCProdFicoExtenAute = 106;
	public static final int idRCCProdFicoExtenVerIdDetDom = 107;
	/**
	 * 86 and 87 are also the values of iProdHHScoreConsolidadoFICO and
	 * iProdHHScoreConsolidadoFICOAut. A lookup by number alone cannot tell these apart.
	 */
	public static final int idRCCExtGfs = 86;
	public static final int idRCCAutExtGfs = 87;
	
	public static final int iProdScoreRcAutCons = 27;
	public static final int iProdScoreRcxAutCons = 28;
	public static final int iProdRcAutCons= 5;
	public static final int iProdRcxAutCons = 6;
	
	//Producto Recalific aut
	public static final int idRCECalAut = 80;
	public static final int iProdDetalleScore= 61;
	
	//productos de RCR
	public static final int iProdRenueva = 75;
	public static final int iProdRenuevaCons = 76;
	public static final int iProdRenuevaScore = 77;
	public static final int iProdRenuevaConsScore = 78;
	
	//productos de RCC
	public static final int idRCCAut = 5;
	public static final int idRCCxAut = 6;
	public static final int idRCCLae = 108;
	public static final int idRCCLaeTD = 109;
	public static final int idRCCLaeExp = 110;
	public static final int idRCCLaeTDExp = 111;
	public static final int idRCCLaeGfs = 112;
	public static final int idRCCLaeTDGfs = 113;
	
   /*********   verificacion datos cliente ********/

    public static final String sVerificaPregunta1 ="Selecciona el número de tarjetas de crédito bancarias y departamentales abiertas que tienes a tu nombre";					  
    public static final String sVerificaPregunta2 ="De todas tus tarjetas de crédito bancarias y departamentales abiertas, ¿Cuál es la línea de crédito más alta?";		  
    public static final String sVerificaPregunta3 = "¿Tienes créditos abiertos de autos o motocicletas a tu nombre?";
    public static final String sVerificaPregunta4 = "¿Tienes créditos hipotecarios (incluyendo Infonavit) abiertos a tu nombre?";
    public static final String sVerificaPregunta5 = "¿Cuál es el monto de pago de tu hipoteca (incluyendo Infonavit)?";
    public static final String sVerificaPregunta6 = "¿Tienes créditos abiertos a tu nombre en los que los pagos exigibles son semanales?";
    public static final String sVerificaPregunta7 = "De tus cuentas en los que los pagos exigibles son semanales, ¿En cuántas de ellas no has pagado a tiempo en los últimos tres meses?";
    public static final String sVerificaPregunta8 = "¿Tienes servicios de televisión de paga, telefonía fija o internet a tu nombre?";
    public static final String sVerificaPregunta9 = "¿Cuál es el monto de pago de tus servicios de televisión de paga, telefonía fija e internet?";
    public static final String sVerificaPregunta10 = "¿Tienes actualmente servicios de telefonía celular en plan (con pago a Tarjeta de Crédito)?";
    public static final String sVerificaPregunta11 = "¿Cuál es el monto de pago de tus servicios de telefonía celular en plan (con pago a Tarjeta de Crédito)?";	
    public static final String sVerificaPregunta12 = "¿Obtuviste a tu nombre algún crédito bancario en los últimos 6 meses?";						 
    public static final String sVerificaPregunta13 = "¿Cuántos créditos te han otorgado en los últimos 6 meses? No incluyas cuentas de ahorro o cheques";
   public static final String sVerificaPregunta14 = "¿En cuál de los siguientes estados de la república está tu domicilio actual?";
	/**
	 * Message text. Callers that match on it depend on the exact wording.
	 */
	public static final String sExcedeTiempoBC = "El socket excedio el tiempo de respuesta";

  //Productos Infonavit
    public static final int idProdReqInfonavit = 127;
    public static final int idProdReqInfonavitAuth= 128;
    public static final int idProdReqInfonavitCons = 129;
    public static final int idProdReqInfonavitAuthCons = 130;

  //Etiquetas 
    public static final String ETIQUETA_CARACTERISTICA = "CL";
    public static final String ETIQUETA_CARACTERISTICA_LONGITUD = "01";
    public static final String ETIQUETA_CARACTERISTICA_VALOR = "1";
    /**
     * Two-digit zero-padded tags. ETIQUETA_01 has the same text as
     * ETIQUETA_CARACTERISTICA_LONGITUD.
     */
    public static final String ETIQUETA_00 = "00";
    public static final String ETIQUETA_01 = "01";
    public static final String ETIQUETA_02 = "02";
    public static final String ETIQUETA_03 = "03";
 

    //Numero de Caracteristicas
    public static final String NUMERO_CARACTERISTICA_57881 = "57881";
    public static final String NUMERO_CARACTERISTICA_57882 = "57882";
    public static final String NUMERO_CARACTERISTICA_57884 = "57884";
    public static final String NUMERO_CARACTERISTICA_57886 = "57886";
    public static final String NUMERO_CARACTERISTICA_57885 = "57885";
   
    //Mensajes de Error
    public static final String ERROR_CALCULO_DE_CARACTERISTICAS = "Error en el calculo de caracteristicas";
    public static final String SERVICIO_NO_DISPONIBLE = "Servicio no disponible";
    public static final String SOLICITUD_INVALIDA = "Solicitud invalida";
    public static final String NO_EXISTE_PERSONA = "No se encontro el expediente";
    public static final String NO_INFORMACION_CREDITICIA = "No hay informacion crediticia";

    /**
     * Assigned only at the end of the static block, so it is fully filled before any other class
     * can read it.
     */
    public static final Map<String, String> mapCaracteristicas;
	static {
		// Built as a local map first; only the read-only wrapper is published.
		Map<String, String> map = new HashMap<>();
		// Keys are the strings "1" to "28". For example, get("15") returns "57886", while
		// get("0"), get("29"), get("01") or an Integer key 1 all return null.
		map.put("1", NUMERO_CARACTERISTICA_57881);
		map.put("2", NUMERO_CARACTERISTICA_57882);
		map.put("3", NUMERO_CARACTERISTICA_57884);
		map.put("4", NUMERO_CARACTERISTICA_57886);
		// Keys "4" through "27" all map to the same value, 57886.
		map.put("5", NUMERO_CARACTERISTICA_57886);
		map.put("6", NUMERO_CARACTERISTICA_57886);
		map.put("7", NUMERO_CARACTERISTICA_57886);
		map.put("8", NUMERO_CARACTERISTICA_57886);
		map.put("9", NUMERO_CARACTERISTICA_57886);
		map.put("10", NUMERO_CARACTERISTICA_57886);
		map.put("11", NUMERO_CARACTERISTICA_57886);
		map.put("12", NUMERO_CARACTERISTICA_57886);
		map.put("13", NUMERO_CARACTERISTICA_57886);
		map.put("14", NUMERO_CARACTERISTICA_57886);
		map.put("15", NUMERO_CARACTERISTICA_57886);
		map.put("16", NUMERO_CARACTERISTICA_57886);
		map.put("17", NUMERO_CARACTERISTICA_57886);
		map.put("18", NUMERO_CARACTERISTICA_57886);
		map.put("19", NUMERO_CARACTERISTICA_57886);
		map.put("20", NUMERO_CARACTERISTICA_57886);
		map.put("21", NUMERO_CARACTERISTICA_57886);
		map.put("22", NUMERO_CARACTERISTICA_57886);
		map.put("23", NUMERO_CARACTERISTICA_57886);
		map.put("24", NUMERO_CARACTERISTICA_57886);
		map.put("25", NUMERO_CARACTERISTICA_57886);
		map.put("26", NUMERO_CARACTERISTICA_57886);
		map.put("27", NUMERO_CARACTERISTICA_57886);
		// Only the last key, "28", maps to 57885.
		map.put("28", NUMERO_CARACTERISTICA_57885);
		
		// The wrapper throws UnsupportedOperationException on put or remove. Because the local map
		// never escapes this block, the contents cannot change after initialisation.
		mapCaracteristicas = Collections.unmodifiableMap(map);
	}
    
	/**
	 * Kept as text like the other version values, so it must be compared with equals.
	 */
	public static final String version_xml_3 = "3";

	
}
