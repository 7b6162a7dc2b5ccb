package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {
	private ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	private StringBuffer respuestaScore(ResumenVO resumenVO){
		StringBuffer sb=new StringBuffer();
		try{
			// The constants "0003" and "005" are appended whenever a name is present, even an
			// empty one.
			if(resumenVO.getNombreScore()!=null){
				if( resumenVO.getNombreScore().length()>0 && 
					resumenVO.getNombreScore().length()<=30){
					sb.append("SC").append(this.colocaDos(resumenVO.getNombreScore().length()));
					sb.append(resumenVO.getNombreScore());
				}
				else if( resumenVO.getNombreScore().length()>30){
					// Names longer than 30 characters are cut to 30.
					sb.append("SC").append("30").append( resumenVO.getNombreScore().substring(0, 30) );
				}
					//Estos dos elementos son los mimos para todos
					sb.append("0003");
					sb.append("005");	
			}
			
			//El score a usar
			if(resumenVO.getValorScore()!=null){
				// Each field is tag, 2-digit length and value. Values that are empty or too long
				// are left out without any error.
				if( resumenVO.getValorScore().length()>0 && 
					resumenVO.getValorScore().length()<=4){
					sb.append("01").append(this.colocaDos(resumenVO.getValorScore().length()));
					sb.append(resumenVO.getValorScore());
				}
			}
				
			
			//La primera razon de score
			if(resumenVO.getCodigoRazon1()!=null){
				if( resumenVO.getCodigoRazon1().length() > 0 &&
					resumenVO.getCodigoRazon1().length() <= 3 ){
					sb.append("02").append(this.colocaDos(resumenVO.getCodigoRazon1().length()));
					sb.append(resumenVO.getCodigoRazon1());
				}
			}		
		
			
			//La segunda razon de score
			if(resumenVO.getCodigoRazon2()!=null){
				if( resumenVO.getCodigoRazon2().length()>0 && 
					resumenVO.getCodigoRazon2().length()<=3){
					sb.append("03").append(this.colocaDos(resumenVO.getCodigoRazon2().length()));
					sb.append(resumenVO.getCodigoRazon2());
				}
			}
			
			//La tercera razon de score
			if(resumenVO.getCodigoRazon3()!=null){
				if( resumenVO.getCodigoRazon3().length()>0 && 
					resumenVO.getCodigoRazon3().length()<=3){
					sb.append("04").append(this.colocaDos(resumenVO.getCodigoRazon3().length()));
					sb.append(resumenVO.getCodigoRazon3());
				}
			}
	
				
			//El codigo de error
			if(resumenVO.getCodigoError()!=null){
				if( resumenVO.getCodigoError().length()>0 && 
					resumenVO.getCodigoError().length()<=2){
					sb.append("06").append(this.colocaDos(resumenVO.getCodigoError().length()));
					sb.append(resumenVO.getCodigoError());
				}
			}
			return sb;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::respuestaScore::e::"+e.toString());
			// Any failure yields an empty buffer instead of a partial one.
			return new StringBuffer();
		}
	}
	
	private StringBuffer respuestaFin(StringBuffer intl,ResumenVO resumenVO){
		StringBuffer sb=new StringBuffer();
		sb.append("ES05");
		// The length covers the INTL plus this 28-character trailer and is zero-padded to 5
		// digits; an INTL of 500 characters gives "00528".
		StringBuffer aux=new StringBuffer( ( intl.length()+28 ) +"" );
		for(int i=0, k=5-aux.length(); i<k; i++)
			sb.append("0");
		sb.append(aux);
		
		sb.append("0009").append( resumenVO.getNumControl() );
		sb.append("0102**");		
		return sb;
	}
	
	protected String colocaDos(int val){
		String valor=null;
		// Pads only to 2 digits; values of 100 or more come back with all their digits.
		if(val<10){
			valor="0"+val;
		}
		else{
			valor=""+val;			
		}
		return valor;
	}
	
	protected String colocaCuatro(int val){
		String valor;
		valor=""+val;;
		while(valor.length()<4){
			valor="0"+valor;
		}
		return valor;
	}
	
	protected String colocaDos(long val){
		String valor=null;
		if(val<10){
			valor="0"+val;
		}
		else{
			valor=""+val;			
		}
		return valor;
	}
	
	protected String colocaCuatro(long val) {
		String valor;
		valor=""+val;;
		// Values of 1000 or more are returned unchanged.
		if(val<10){
			valor="000"+val;
		}
		if(val<100 && val>=10){
			valor="00"+val;
		}
		if((val<1000 && val>=100)){
			valor="0"+val;
		}
		
		return valor;
	}
	
	protected StringBuffer formatoFecha(Date fec){
		StringBuffer sb=new StringBuffer();
		
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(fec);
		sb.append(colocaDos(cal.get(Calendar.DAY_OF_MONTH) ));
		// Calendar.MONTH is zero-based, so January is 0 and prints as "01". The result is
		// ddmmyyyy, for example "05032021".
		sb.append(colocaDos(cal.get(Calendar.MONTH) + 1 ));
		sb.append(colocaCuatro(cal.get(Calendar.YEAR) ));
		return sb;
	}
	
	/**
	 * Se usara para unificar los segmentos INTL de dos encabezados
	 * aplicando la desduplicacion de la qla prima
	 * 
	 * @param ccINTL a hecho de creditos
	 * @param bcINTL a hecho de burocredito
	 * @return Devuelve el segmento INTL resumido
	 */
	public String unificaINTL(String ccINTL, String bcINTL) {
		String[] cc = null;
		if (ccINTL.indexOf("TL08") != -1) {
			cc = separaCreditos(obtenerCreditos(ccINTL));
		} else {
			cc = new String[0];
		}
		String[] bc = null;
		if (bcINTL.indexOf("TL08") != -1) {
			bc = separaCreditos(obtenerCreditos(bcINTL));
		} else {
			bc = new String[0];
		}
		
		String aux = "";
		StringBuffer sb = null;
			if (ccINTL.indexOf("TL08") != -1) {
			sb = new StringBuffer(ccINTL.substring(0, ccINTL.indexOf("TL08")));
		}
		else{
			sb = new StringBuffer(ccINTL.substring(0, ccINTL.indexOf("IQ08")));
		}
		
		for (int i = 0; i < cc.length; i++) {
			for (int j = 0; j < bc.length; j++) {
				// Steps past a bc entry already consumed by an earlier cc record.
				if(bc[j].compareTo("---")==0){
					j++;
					if(j==bc.length){
						break;
					}
				}
				aux = cc[i];
				// Records match on the reference account (tag 04). A matched bc record is marked
				// "---" so the loop at 216 does not append it again.
				if (comparaCuentas(obtenerCuenta(aux),obtenerCuenta(bc[j]))){
					if (comparaFecha(aux, bc[j])) {
					// aux still holds the cc record, so it is appended below even though the slot
					// is marked.
					cc[i] = "---";
					bc[j] = "---";
					break;
					}
					else {
					aux = bc[j];
					bc[j] = "---";
					}
				}
			}
			sb.append(aux);
			
		}
		for (int j = 0; j < bc.length; j++) {
			if(bc[j].compareTo("---")!=0){
				sb.append(bc[j]);
			}
		}
		// Everything from IQ08 up to the 28-character ES05 trailer is copied unchanged, so ccINTL
		// must contain IQ08 and be at least 28 characters longer than that index.
		sb.append(ccINTL.substring(ccINTL
				.indexOf("IQ08"), ccINTL.length()-28));
		
		String fin=ccINTL.substring(ccINTL
				.length()-28, ccINTL.length());
		// The declared length counts the whole result, including the 28-character trailer still to
		// be appended; a 972-character body gives 1000, written as "ES0501000".
		int len=sb.length()+28;
		sb.append("ES05");
		String le=len+"";
		for(int x=le.length();x<5;x++){
			sb.append("0");
		}
		sb.append(le);
		// Skips "ES05" and the old 5-digit length (9 characters) and keeps the remaining 19
		// characters of the original trailer.
		sb.append(fin.substring(9,28));
		return sb.toString();
	}

	/**
	 * Da los creditos sin tomar en cuento informacion de inquietudes
	 * 
	 * @param cad el Intl
	 * @return Los creditos sin inquietuudes
	 */
	private String obtenerCreditos(String cad) {
		return cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
	}
	
	/**
	 * toma una cadena de credidos y los separa en un solo credito
	 * 
	 * @param cad la cadena de a separar
	 * @return el string de registro
	 */
	private String[] separaCreditos(String cad) {
		int posi = 0;
		int cant = 0;
		if (cad.indexOf("TL08") != cad.lastIndexOf("TL08")) {
			// Counts every TL08 except the last, so cant + 1 records are returned. The slicing
			// assumes cad starts with TL08.
			while (cad.indexOf("TL08", posi) != cad.lastIndexOf("TL08")) {
				posi = cad.indexOf("TL08", posi) + 1;
				cant++;
			}
			String[] ret = new String[cant + 1];
			posi = 0;

			// On its last pass this loop writes a duplicate slice into ret[cant]; line 271
			// replaces it with the tail to the end of the string.
			for (int i = 0; i <= cant; i++) {
				ret[i] = cad.substring( cad.indexOf("TL08", posi),
								cad.indexOf("TL08", posi + 1));
				if (i < cant - 1) {
					posi = cad.indexOf("TL08", posi + 1);
				}
			}
			ret[cant] = cad.substring( cad.lastIndexOf("TL08"),
					cad.length());

			return ret;
		} else {
			String[] ret = new String[1];
			ret[0] = cad;
			return ret;
		}
	}
	
	/**
	 * Obtiene la cuenta de referencia de un segmento TL08
	 * 
	 * @param cad el segmento TL08
	 * @return la cuenta de refenrecia en una cadena
	 */
	private String obtenerCuenta(String cad) {
		// Fields are scanned from offset 12 as tag, 2-digit length and data until tag 04 is found.
		// If the record ends first, "" is returned, and all such records compare equal.
		int pos = 12;
		int size = 0;
		boolean bandera = true;

		while (bandera) {
			if (cad.length() <= pos + 4) {
				return "";
			}

			if (cad.substring(pos, pos + 2).compareTo("04") != 0) {
				size = new Integer(cad.substring(pos + 2, pos + 4)).intValue();
				pos = pos + 4 + size;
			} else {
				bandera = false;
			}

		}
		size = new Integer(cad.substring(pos + 2, pos + 4)).intValue();
		pos = pos + 4;
		return cad.substring(pos, pos + size);
	}
	
	/**
	 * Compara dos cuentas de referencia
	 * 
	 * @param cc la cuenta de referencia del credito o
	 * @param bc la cuenta de referencia del credito bc
	 * @return verdadero sin las cuentas de referencia son iguales
	 */
	private boolean comparaCuentas(String cc, String bc) {
		if (cc.compareTo(bc) == 0) {
			return true;
		} else
			return false;
	}

	/**
	 * Si la fecha de origen es posterior a la de prueba devuelve true,
	 * de otro modo devuelve false.
	 *  
	 * @param scc Fecha de apertura de origen
	 * @param sbc fecha de apertura del credito de prueba
	 * @return verdadero si la fecha de origen es posterior
	 */
	private boolean comparaFecha(String scc, String sbc) {
		Date cc = Util.dConvierteFechaddmmyyyy2(scc);
		Date bc = Util.dConvierteFechaddmmyyyy2(sbc);
		// Only a strictly later cc date returns true; equal dates return false.
		if (cc.after(bc)) {
			return true;
		} else {
			if (cc.equals(bc)) {
				return false;
			} else
				return false;
		}

	}
				
	/**
	 * Convierte el Segmento INTL en el super Array donde ubica cada
	 * segmento separado por lineas
	 * 
	 * @param INTL el segmento a convertir a super array
	 * @return el superArray
	 */
	public SuperArrayVO desentramaINTL(String INTL) {
		 SuperArrayVO superArrayVO=new SuperArrayVO();
		try{
			String[] intlSeg;
			
			//separa segmentos
			int contInfo,contVal,contFlag;
			intlSeg=this.separaSegmentos(INTL);
			
			//Se obtiene encabezado
			superArrayVO=this.desentramaEncabezado(superArrayVO,intlSeg[5]);
			
			if(superArrayVO.getError()){
				errorVO.setUltInfvalida(null);
				return superArrayVO;
			}
			
			if(errorVO.getSegmento()!=null
					||
				errorVO.getEtiquetaSegmento()!=null
					||
				errorVO.getUltInfvalida()!=null	)
			{
				superArrayVO.setError(true);
				return superArrayVO;
			}
			
			if(intlSeg[4].compareTo("---")!=0){
				//Se desentrama Autentificacion
				superArrayVO=this.desentramaAutentificacion(superArrayVO,intlSeg[4]);
			}
			
			//Nombre
			superArrayVO=this.desentramaNombre(superArrayVO,intlSeg[0],false);
			
			//Direccion
			String[] dir=separaDireccion(intlSeg[1]);
			
			// More than 4 addresses is flagged, but the first 4 are still parsed.
			if(dir.length>4){
				errorVO.setNumSegErroneo("PA");
				superArrayVO.setError(true);
			}
			
			int i=0;
			while(i<dir.length&&i<4){
				if(dir[i]!=null){
					superArrayVO=this.desentramaDireccion(superArrayVO,dir[i],i,false);
				}
				i++;
			}
			
			if(intlSeg[2].compareTo("---")!=0){
				//Empleo
				String []emp=separaEmpleo(intlSeg[2]);
				if(emp.length>3){
					errorVO.setNumSegErroneo("PE");
					superArrayVO.setError(true);
				}
				int j=0;
				// Only the first 2 employments are parsed, and more than 3 are flagged.
				while(j<emp.length&&j<2){
					if(emp[j]!=null){
						superArrayVO=this.desentramaEmpleo(superArrayVO,emp[j],j,false);
					}	
					j++;
				}
			}
			
			if(intlSeg[3].compareTo("---")!=0){
				String[] cue=separaCuentas(intlSeg[3]);
				// The cuenta array is sized for every PI found, although at most the first 2 are
				// parsed.
				superArrayVO.initCuenta(cue.length);
				if(cue.length>4){
					errorVO.setNumSegErroneo("PI");
					superArrayVO.setError(true);
				}
				int j=0;
				while(j<cue.length&&j<2){
					if(cue[j]!=null){
						superArrayVO=this.desentramaCuenta(superArrayVO,cue[j],j);
					}
					j++;				
				}
			}
			
			//Vemos que los campos obligatorios esten
			contInfo=errorVO.getInfoErroneaCount();
			contVal=errorVO.getValorErroneoCount();
			contFlag=errorVO.getCampoRequeridoCount();
			// The ES segment must be exactly 15 characters: "ES05", a 5-digit total length and a
			// 6-character closing mark, for example "ES0501234" plus "0002**".
			if(intlSeg[6].length()==15){
				try{
					errorVO.setUltInfvalida(null);
					errorVO.limpiaCampoRequerido();
					int len=new Integer(intlSeg[6].substring(4,9)).intValue();
					// The declared length must equal the length of the whole string, including any
					// leading AU block.
					if(INTL.length()==len){
						if(intlSeg[6].substring(9,15).compareTo("0002**")!=0
								&&
							(contInfo+contVal+contFlag)<5
							){
							errorVO.setCampoRequerido("ES0002",contFlag);
							contFlag++;
							superArrayVO.setError(true);
						}		
					}else{
						if((contInfo+contVal+contFlag)<5){
							errorVO.setInfoErronea("ES05"+"El TAMAÑO DE LA CADENA NO CONCUERDA",contInfo);
							contInfo++;
							superArrayVO.setError(true);
						}
					}
				}catch (Exception e) {
					logger.error(new java.util.Date().toString() +
							"ConvertidorFormatos::desentramaINTL::e::"+e.toString());
					if((contInfo+contVal+contFlag)<5){
						errorVO.setInfoErronea("ES05"+"FORMATO DE NUMERO NO VALIDO",contInfo);
						contInfo++;
						superArrayVO.setError(true);
						errorVO.setInfoErroneaCount(contInfo);
						errorVO.setValorErroneoCount(contVal);
						errorVO.setCampoRequeridoCount(contFlag);
						return superArrayVO;
					}
				}
			}else{
				//Se informa el error
				errorVO.setInfoErronea("",contInfo);
				contInfo++;
				superArrayVO.setError(true);
			}
			errorVO.setInfoErroneaCount(contInfo);
			errorVO.setValorErroneoCount(contVal);
			errorVO.setCampoRequeridoCount(contFlag);
			
			return superArrayVO;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::desentramaINTL::e::"+e.toString());
			superArrayVO.setError(true);
			return superArrayVO;
		}
	}
	
	/**
	 * @param INTL el segmento a dividir
	 * @return el super array de segmentos ordenaods para la maquina de estados
	 */
	private String[] separaSegmentos(String INTL){
		// Slots: 0 PN, 1 PA, 2 PE, 3 PI, 4 AU, 5 the 88-character header, 6 from ES to the end.
		// "---" marks a segment that was not found.
		String[] str=new String[7];
		for(int k=0;k<7;k++) str[k]="---";
		int posi=88;
		int posiAnt=0;
		String etiquetaAnt="";
		int size=0;
		String cadi="---";
		int indexi=0;
		int indexf=0;
		try{
			// A leading AU03 block before INTL11 is stored as authentication, and parsing then
			// restarts at INTL11.
			if(INTL.indexOf("AU03")==0){
				str[4]=INTL.substring(0,INTL.indexOf("INTL11"));
				INTL=INTL.substring(INTL.indexOf("INTL11"),INTL.length());
			}
			str[5]=INTL.substring(0,88);
			posi=88;
			while(posi<INTL.length()){
				boolean extra=true;
				//verificamos que nos llegue una etiqueta correcta
				if(INTL.substring(posi,posi+2).charAt(0)>='0'&&
						INTL.substring(posi,posi+2).charAt(0)<='9'&&
						INTL.substring(posi,posi+2).charAt(1)>='0'&&
						INTL.substring(posi,posi+2).charAt(1)<='9')
				{
					// Numeric tags inside one segment must strictly increase; a repeated or lower
					// tag is fatal. A letter tag resets the sequence.
					if(INTL.substring(posi,posi+2).compareTo(etiquetaAnt)<=0){
						//Error de alternatividad
						errorVO.setFatal(true);
						errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
						return str;
					}
					etiquetaAnt=INTL.substring(posi,posi+2);
					
				}else{
					etiquetaAnt="";
					if(INTL.substring(posi,posi+2).compareTo("PN")==0){
						extra=false;
						if(cadi.compareTo("AU")==0){
							indexf=posi;
							str[4]=INTL.substring(indexi,indexf);
							indexi=indexf;
						}
						cadi="PN";
						indexi=posi;
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PA")==0){
						extra=false;
						if(cadi.compareTo("PN")==0){
							indexf=posi;
							str[0]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PA";
						}else if(cadi.compareTo("PA")!=0){
							//Error: direccion PA requiere PN
							errorVO.setSegmento("PN");
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PE")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PE";
						}else if(cadi.compareTo("PE")!=0){
							//Error? empleo PE requiere PA
							errorVO.setSegmento("PA");
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PI")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PI";
						}else if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PI";
						}else if(cadi.compareTo("PI")!=0){
							//Error: cuenta PI requiere PA
							if(str[1].compareTo("---")==0){
								errorVO.setSegmento("PA");
							}
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("AU")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
						if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
						if(cadi.compareTo("PI")==0){
							indexf=posi;
							str[3]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("ES")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("PI")==0){
							indexf=posi;
							str[3]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("AU")==0){
							indexf=posi;
							str[4]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						// ES closes parsing; everything from its start to the end of the string
						// becomes slot 6.
						str[6]=INTL.substring(indexi, INTL.length());
						return str;
					}
					if(extra){
						//NO es una etiqueta valida
						errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
						errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
					}
				}
				// Each field is a 2-character tag, a 2-digit length and that many data characters;
				// a non-digit length is fatal because the next field cannot be located.
				if(INTL.substring(posi+2,posi+4).charAt(0)<'0'||
						INTL.substring(posi+2,posi+4).charAt(0)>'9'||
						INTL.substring(posi+2,posi+4).charAt(1)<'0'||
						INTL.substring(posi+2,posi+4).charAt(1)>'9')
				{
					//No es una longitud
					errorVO.setFatal(true);
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					return str;
				}
				size=new Integer(INTL.substring(posi+2,posi+4)).intValue();
				posi=posi+4+size;
				// posiAnt ends up at the start of the field just consumed, so error messages quote
				// that field's tag and length.
				posiAnt=posi-4-size;
			}
			return str;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::separaSegmentos::e::"+e.toString());
			errorVO.setFatal(true);
			errorVO.setEtiquetaSegmento(INTL.substring(posi+2,posi+4));
			return str;
		}
	}
}
