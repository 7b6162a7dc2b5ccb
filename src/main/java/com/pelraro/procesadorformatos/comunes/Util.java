package com.pelraro.procesadorformatos.comunes;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Util {
	
	/**
	 * Asigna un periodo en dias para los diferentes tipos de periodicidades que
	 * existen para las entradas
	 * @param frecuencia
	 * @return
	 */
	public static int sObtienePeriodo (String frecuencia) {
		// Unknown codes and null both give 0. Codes are case-sensitive, and months are counted as
		// 30 days (so "B" is 60 and "T" is 90).
		int periodo = 0;
		if (frecuencia == null)
			periodo = 0;
		else if (frecuencia.equals("S")) 
			periodo = 7;
		else if (frecuencia.equals("Q"))
			periodo = 15;
		else if (frecuencia.equals("M"))
			periodo = 30;
		else if (frecuencia.equals("B"))
			periodo = 60;
		else if (frecuencia.equals("T"))
			periodo = 90;
		else if (frecuencia.equals("A"))
			periodo = 365;
		else if (frecuencia.equals("C"))
			periodo = 14;
		else if (frecuencia.equals("V"))
			periodo = 1;
		else if (frecuencia.equals("D") )
			periodo = 1;
		else if(frecuencia.equals("R"))
			periodo = 1;
		return periodo;
		
	}


	/**
	 * Convierte una fecha String con formato yyyy-mm-dd a un objeto Date
	 * @param sFecha Cadena con la fecha
	 * @return Date 
	 */
	public static Date dConvierteFecha(String sFecha){
		String lsAño, lsMes,lsDia;
		Date dRegresa = null;
		
		// Null or empty input returns null. Any other string must be at least 10 characters with
		// digits at 0-3, 5-6 and 8-9, or substring/parseInt throws.
		if (sFecha != null && sFecha.length() > 0){
		Calendar loCalendar = Calendar.getInstance();
		//Recupera los datos de la fecha
		 lsAño = sFecha.substring(0, 4);
		 lsMes = sFecha.substring(5, 7);
		 lsDia = sFecha.substring(8, 10);
		 // Calendar months are zero-based, hence the -1: "2014-03-05" sets month 2. Milliseconds
		 // are not set and keep the value taken by getInstance.
		 loCalendar.set(Integer.parseInt(lsAño), Integer.parseInt(lsMes)-1, Integer.parseInt(lsDia),0,0,0);
		 dRegresa = loCalendar.getTime();
		}
		return dRegresa;
	}
	
	/**
	 * Valida que una fecha con formato yyyy-MM-dd sea correcta, no sea futura
	 * y no tenga mas de 100 años de antiguedad
	 * @param sFecha Cadena con la fecha
	 * @return true si la fecha es valida
	 */
	public static boolean bValidaFecha(String sFecha) throws ParseException{
		DateFormat formatter= new SimpleDateFormat("yyyy-MM-dd");
		// This parse is lenient and runs outside the try, so unparseable text throws
		// ParseException to the caller.
		Date myDate = formatter.parse(sFecha);
		
		Date actDate = new Date();
		
		Calendar cmyDate = Calendar.getInstance();
		Calendar cactDate = Calendar.getInstance();
		
		final int iAniosValidos = 100;
		boolean bFechaValida = true;
		
		try{
			formatter.setLenient(false);
			// Formatting back and comparing rejects dates the lenient parse rolled over:
			// "2014-02-30" parses to March 2 and formats as "2014-03-02", which differs.
			if(!formatter.format(myDate).equals(sFecha)){
				bFechaValida = false;
			}
			
			cmyDate.setTime(myDate);
			cactDate.setTime(actDate);
			
			if( cmyDate.compareTo(cactDate) > 0 ){
				
				bFechaValida = false;	
			}	
			
			// The lower bound is exactly 100 years before now, including the current time of day.
			cactDate.set(Calendar.YEAR, cactDate.get(Calendar.YEAR)- iAniosValidos); 
			
			if(cmyDate.compareTo(cactDate) < 0  ){
				
				bFechaValida = false;	
			}	
			
		}catch(Exception e){
			bFechaValida = false;
		}
		
		return bFechaValida;
	}
	
	
	/**
	 * Formatea una cadena con fecha que trae la base de datos a yyyy-mm-dd
	 * @param fecha Fecha en la bd
	 * @return Fecha en formato yyyy-mm-dd
	 */
	public static String sFormateaFecha(String fecha){
		String lsFechaForm = null;
		if(fecha==null)
			return fecha;
		try{
			// A length of 21 or more is taken as a timestamp such as "2014-03-05 00:00:00.0", and
			// only the first 10 characters are kept.
			if(fecha.trim().length() >= 21)
				fecha = fecha.substring(0,10); 
			// "20140305" becomes "2014-03-05". Lengths other than 8 or 10 return null.
			if(fecha.trim().length()==8)
				lsFechaForm = new StringBuilder(fecha.substring(0,4)).append("-").append(fecha.substring(4,6)).append("-").append(fecha.substring(6,8)).toString(); 
			else if(fecha.trim().length()==10)
				lsFechaForm = fecha.trim();
		}catch(Exception ex){
			lsFechaForm = null;
		}
		return lsFechaForm;
		
	}
	
	/**
	 * Convierte una fecha String con formato ddmmyyyy a un objeto Date
	 * @param sFecha Cadena con la fecha
	 * @return Date 
	 */
	public static Date dConvierteFechaddmmyyyy(String sFecha){
		String lsAnio, lsMes, lsDia;
		Date dRegresa = null;
		//ddMMyyyy
		if (sFecha != null && sFecha.length() > 0){
		Calendar loCalendar = Calendar.getInstance();
		//Recupera los datos de la fecha
		 lsAnio = sFecha.substring(4, 8);
		 lsMes = sFecha.substring(2, 4);
		 lsDia = sFecha.substring(0, 2);
		 loCalendar.set(Integer.parseInt(lsAnio), Integer.parseInt(lsMes)-1, Integer.parseInt(lsDia),0,0,0);
		 dRegresa = loCalendar.getTime();
		 
		}
		return dRegresa;
	}
	
	
	/**
	 * Convierte una fecha String con formato yyyymmdd a un objeto Date
	 * @param sFecha Cadena con la fecha
	 * @return Date 
	 */
	public static Date dConvierteFechayyyymmdd(String sFecha){
		String  lsAnio,lsMes,lsDia;
		Date dRegresa = null;
		if (sFecha != null && sFecha.length() > 0){
		Calendar loCalendar = Calendar.getInstance();
		//Recupera los datos de la fecha
		 lsAnio = sFecha.substring(0, 4);
		 lsMes = sFecha.substring(4, 6);
		 lsDia = sFecha.substring(6, 8);
		 loCalendar.set(Integer.parseInt(lsAnio), Integer.parseInt(lsMes)-1, Integer.parseInt(lsDia),0,0,0);
		 dRegresa = loCalendar.getTime();
		 
		}
		return dRegresa;
	}
	
	/**
	 * Convierte a un objeto Date una fecha String que trae el formato ddmmyyyy
	 * a partir de la posicion 4 de la cadena
	 * @param sFecha Cadena con la fecha
	 * @return Date 
	 */
	public static Date dConvierteFechaddmmyyyy2(String sFecha){
		String  lsAnio,lsMes,lsDia;
		Date dRegresa = null;
		//ddMMyyyy despues de los primeros cuatro caracteres
		if (sFecha != null && sFecha.length() > 0){
		Calendar loCalendar = Calendar.getInstance();
		//Recupera los datos de la fecha
		lsDia = sFecha.substring(4, 6);
		 lsMes = sFecha.substring(6, 8);
		 lsAnio = sFecha.substring(8, 12);
		
		 loCalendar.set(Integer.parseInt(lsAnio), Integer.parseInt(lsMes)-1, Integer.parseInt(lsDia),0,0,0);
		 dRegresa = loCalendar.getTime();
		 
		}
		return dRegresa;
	}
	
	
	/**
	 * Convierte una fecha en un objeto Date a un String con formato yyyy-mm-dd
	 * @param fecha fecha
	 * @return Cadena de la fecha
	 */
	public static String sConvierteFecha(Date fecha){
		
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(fecha);
	    StringBuffer sfec = new StringBuffer();
	    //Se ponen los 0's necesarios al format
	    
	   
	    
	    if(String.valueOf(cal.get(Calendar.YEAR)).length()==1)
	    	sfec.append("000");
	    sfec.append(cal.get(Calendar.YEAR));
	    sfec.append("-");
	    // The MONTH field is zero-based, so a value below 9 means a displayed month below 10.
	    if(cal.get(Calendar.MONTH)<9)
	    	sfec.append("0");
	    sfec.append(cal.get(Calendar.MONTH)+1);
	    sfec.append("-");
	    if(cal.get(Calendar.DATE)<10)
	    	sfec.append("0");
	    sfec.append(cal.get(Calendar.DATE)); 
	    return sfec.toString();	
	}  
	
	
	/**
	 * Formatea la hora
	 * @return String de la hora con el formato correcto DD-MM-YYYY hh:mm:ss
	 */
	public static String formatoFecha(){
		StringBuffer sb = new StringBuffer();
		// Uses the current local time, 24-hour clock, for example "05-03-2014 07:08:09".
		Calendar cal = Calendar.getInstance();
		int aux=0;
		aux= cal.get(Calendar.DATE);
		if(aux < 10)
			sb.append("0");
		sb.append(aux).append("-");        
		aux=cal.get(Calendar.MONTH) + 1;
		if(aux< 10)
			sb.append("0");
		sb.append(aux).append("-");       
		sb.append(cal.get(Calendar.YEAR)).append(" ");
		
		aux=cal.get(Calendar.HOUR_OF_DAY);
		if(aux < 10)
			sb.append("0");
		sb.append(aux).append(":");
		
		aux=cal.get(Calendar.MINUTE);
		if(aux < 10)
			sb.append("0");
		sb.append(aux).append(":");
		
		aux=cal.get(Calendar.SECOND);
		if(aux < 10)
			sb.append("0");
		sb.append(aux);         
		
		return sb.toString();    
	}
	
	/**
	 * Formatea una fecha a DDMMYYYY
	 * @param fec Fecha en objeto Date
	 * @return Cadena con la fecha en formato ddMMyyyy
	 */
	public static String formatoFecha(Date fec){
		StringBuffer sb = new StringBuffer();
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(fec);
		// March 5 2014 gives "05032014".
		sb.append(colocaDos(cal.get(Calendar.DATE)));
		sb.append(colocaDos(cal.get(Calendar.MONTH)+1));
		sb.append(colocaCuatro(cal.get(Calendar.YEAR)));
		return sb.toString();
	}
	
	/**
	 * Quita acentos
	 * @param sCadena Cadena a validar
	 * @return Cadena con acentos quitados
	 */
	public static String quitaAcentos(String sCadena){
		String lsLetra = null, lsLetraSust = null;
		String [] letrasAcen = {"á","é","í","ó","ú","Á", "É", "Í", "Ó", "Ú"};
		String [] letrasSust = {"a","e","i","o","u","A", "E", "I", "O", "U"};
		for(int i=0;i<letrasAcen.length;i++){
			lsLetra = letrasAcen[i];
			lsLetraSust = letrasSust[i];
			// String.replace already replaces every occurrence, so this loop body runs at most
			// once per letter. Only the ten listed vowels are changed.
			while(sCadena.indexOf(lsLetra)>=0){
				sCadena = sCadena.replace(lsLetra, lsLetraSust);
			}
		}
		return sCadena;
	}
	
	/**
	 * Sustituye las eñes por n
	 * @param sCadena Cadena a validar
	 * @return Cadena sin eñes
	 */
	public static String quitaEnes(String sCadena){
		String lsLetra = null, lsLetraSust = null;
		String [] letrasEnes = {"ñ","Ñ"};
		String [] letrasSust = {"n","N"};
		for(int i=0;i<letrasEnes.length;i++){
			lsLetra = letrasEnes[i];
			lsLetraSust = letrasSust[i];
			while(sCadena.indexOf(lsLetra)>=0){
				sCadena = sCadena.replace(lsLetra, lsLetraSust);
			}
		}
		return sCadena;
	}
	
	public static Date dSetteaHoras(Date dFecha){
		Calendar cFechaAct = Calendar.getInstance();
		Calendar cFecha = Calendar.getInstance();
		cFecha.setTime(dFecha);
		// Keeps the date of dFecha and takes hour, minute and second from now. Milliseconds stay
		// those of dFecha.
		cFecha.set(cFecha.get(Calendar.YEAR), cFecha.get(Calendar.MONTH), cFecha.get(Calendar.DATE), cFechaAct.get(Calendar.HOUR_OF_DAY),cFechaAct.get(Calendar.MINUTE),cFechaAct.get(Calendar.SECOND));
		return cFecha.getTime();
	}
	
	public static String colocaDos(int val){
		String valor =  null;
		if(val < 10)
			valor = new StringBuilder("0").append(val).toString();
		else
			valor = new StringBuilder().append(val).toString();
		return valor;
	}


	/**
	 * Agrega tantos ceros como sea necesario para que quede una cadena de cuatro 
	 * @param val valor
	 * @return
	 */
	public static String colocaCuatro(int val){
		String valor =  null;		
		valor = new StringBuilder().append(val).toString();
		// 14 gives "0014". Values with four or more digits are returned unchanged.
		while(valor.length() < 4)
			valor = new StringBuilder("0").append(valor).toString();
		return valor;
	}
	
	/**
	 * Método que se encarga de quitar los acentos de la cadena
	 * @param entrada String que se quiere quitar los acentos
	 * @return String que ya no tiene acentos
	 */
	public static String sNormalizaTexto(String entrada) {
		String salida = null;
		
		try
		{
			// NFD splits "á" into "a" plus a combining accent, and the next line drops every
			// non-ASCII character. So "ñ" becomes "n", but characters with no ASCII base are
			// removed entirely. A null input fails here and null is returned.
			salida = Normalizer.normalize(entrada, Normalizer.Form.NFD);
			salida = salida.replaceAll("[^\\p{ASCII}]", "");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			salida = entrada;
		}
				
		return salida;
	}
	
	/**
	 * Método que normaliza la cadena en forma NFC y elimina los caracteres
	 * no permitidos por el filtro indicado
	 * @param entrada String a normalizar
	 * @param iFiltro Tipo de filtro de caracteres a aplicar
	 * @return String normalizado y filtrado
	 */
	public static String sNormalizaTextoNFC(String entrada, Integer iFiltro) {
		String salida = null;
		
		try
		{
			String sFiltro = null;
			// A null iFiltro fails on unboxing here, and the input is returned unfiltered.
			switch (iFiltro) {
				case 1:
					sFiltro = "[^ÁÉÍÓÚÑáéíóúña-zA-Z0-9 *]";
					break;
				case 2:
					sFiltro = "[^a-zA-Z0-9 ]";
					break;
				case 3:
					sFiltro = "[^a-zA-Z]";
					break;
				case 4:
					sFiltro = "[^0-9]";
					break;
				case 5:
					sFiltro = "[^a-zA-Z0-9 _-]";
					break;
				case 6:
					sFiltro = "[^0-9-]";
					break;
				default:
					sFiltro = "[^ÁÉÍÓÚÑáéíóúña-zA-Z0-9 ]";
					break;
			}
			
			// NFC composes accents into single characters, so the accented letters in filters 1
			// and default match as one character each.
			salida = Normalizer.normalize(entrada, Normalizer.Form.NFC);
			salida = salida.replaceAll(sFiltro, "");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			salida = entrada;
		}
				
		return salida;
	}
	
	public static boolean bValidaCaracteres (String entrada){
		boolean bCarEsp = false;
		try
		{
			bCarEsp = false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			bCarEsp = true;
		}
		return bCarEsp;
	}

}
