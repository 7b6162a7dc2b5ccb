package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class ConvertidorFormatosHD {
	
	private ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");


	/**
	 * Construye el segmento SC con la respuesta del score
	 * @param resumenVo
	 * @return segmento SC
	 */
	private StringBuffer respuestaScore(ResumenVO resumenVo){
		StringBuffer str=new StringBuffer(); 
		
		try{
			// A non-null name always adds "0003" and "005". An empty name adds no SC tag before
			// them. Names longer than 30 characters are cut to 30.
			if (resumenVo.getNombreScore()!=null){
				if (resumenVo.getNombreScore().length()>0 && resumenVo.getNombreScore().length()<=30 ){
					str.append("SC").append(colocaDos(resumenVo.getNombreScore().length()));
					str.append(resumenVo.getNombreScore());
				}else if(resumenVo.getNombreScore().length()>30 ){
					str.append("SC").append("30").append(resumenVo.getNombreScore().substring(0, 30));
				}
				str.append("0003");
				str.append("005");
			}
			
			// Values outside the allowed lengths are left out silently: score up to 4, reasons up
			// to 3, error code up to 2.
			if (resumenVo.getValorScore()!=null && resumenVo.getValorScore().length()>0 && resumenVo.getValorScore().length()<=4){
				str.append("01").append(colocaDos(resumenVo.getValorScore().length()));
				str.append(resumenVo.getValorScore());
			}
			
			if (resumenVo.getCodigoRazon1()!=null && resumenVo.getCodigoRazon1().length()>0 && resumenVo.getCodigoRazon1().length()<=3){
				str.append("02").append(colocaDos(resumenVo.getCodigoRazon1().length()));
				str.append(resumenVo.getCodigoRazon1());
			}
			if (resumenVo.getCodigoRazon2()!=null && resumenVo.getCodigoRazon2().length()>0 && resumenVo.getCodigoRazon2().length()<=3){
				str.append("03").append(colocaDos(resumenVo.getCodigoRazon2().length()));
				str.append(resumenVo.getCodigoRazon2());
			}
			if (resumenVo.getCodigoRazon3()!=null && resumenVo.getCodigoRazon3().length()>0 && resumenVo.getCodigoRazon3().length()<=3){
				str.append("04").append(colocaDos(resumenVo.getCodigoRazon3().length()));
				str.append(resumenVo.getCodigoRazon3());
			}			
			
			if (resumenVo.getCodigoError()!=null && resumenVo.getCodigoError().length()>0 && resumenVo.getCodigoError().length()<=2){
				str.append("06").append(colocaDos(resumenVo.getCodigoError().length()));
				str.append(resumenVo.getCodigoError());
			}
			
			return str;				
		}catch(Exception e){
			logger.error( new Date().toString() + "ConvertidorFormatosHD::respuestaScore::e::" + e.toString() );
			// On any failure the segment is returned empty rather than partly built.
			return new StringBuffer();
		}	
	}
	
	/**
	 * Retorna el segmento de fin (ES) del INTL
	 * @param imprime
	 * @param resumenVo
	 * @return StringBuffer
	 */
	private StringBuffer respuestaFin(StringBuffer imprime, ResumenVO resumenVo)
	{
		
		StringBuffer str=new StringBuffer();
		str.append("ES05");
		// The length field counts the whole response, the text already built plus this
		// 28-character ES segment: 4 ("ES05") + 5 (length) + 4 ("0009") + 9 (control number) + 6
		// ("0102**"). For example, 1000 characters before it gives "01028".
		StringBuffer sb=new StringBuffer((new Integer(imprime.length()+28).toString()));
		// Left-pads the total to 5 digits. sb is not changed inside the loop, so the bound stays
		// fixed.
		for(int i=0;i<5-sb.length();i++)
			str.append("0");		
		str.append(sb);
		str.append("0009").append(resumenVo.getNumControl());
		str.append("0102**");
		return str;
	} 


	/**
	 * Pads to at least 2 digits, so 7 gives "07". Values of 100 or more give 3 digits.
	 */
	protected String colocaDos(int val){
		//Colocar 0 si es menor a 10
		String valor=null;
		if(val < 10){
			valor = new String("0" + val);
		}else{
			valor = new String(val+"");
		}
		return valor;
	}

	protected String colocaCuatro(int val){
		//Completar con ceros a la izquierda hasta 4 posiciones
		String valor=null;
		valor = new String(val+"");
		while(valor.length()<4){
			valor = new String("0" + valor);
		}
		return valor;
	}


	protected String colocaDos(long val){
		//Colocar 0 si es menor a 10
		String valor=null;
		if(val < 10){
			valor = new String("0" + val);
		}else{
			valor = new String(val+"");
		}
		return valor;
	}

	/**
	 * 7 gives "0007". Values of 1000 or more are left unpadded.
	 */
	protected String colocaCuatro(long val){
		//Completar con ceros a la izquierda hasta 4 posiciones
		String valor= new String(val+"");
		
		if (val < 10){
			valor = new String("000" + val);
		}
		if (val<100 && val>=10){
			valor = new String("00" + val);
		}
		if ( val<1000 && val>= 100){
			valor = new String("0" + val);
		}
		return valor;
	}

	protected StringBuffer formatoFecha(Date fec){
		//Formato ddmmyyyy
		StringBuffer sb=new StringBuffer();
		
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(fec);
		sb.append(colocaDos(cal.get(Calendar.DATE)));
		// Calendar.MONTH counts from 0, so March is 2 and is printed as "03". For example, 5 March
		// 2021 gives "05032021".
		sb.append(colocaDos(cal.get(Calendar.MONTH)+1));
		sb.append(colocaCuatro(cal.get(Calendar.YEAR)));
		return sb;
	}


	/**
	 * Une dos cadenas INTL, quitando de la segunda los creditos repetidos en la primera
	 * @param ccINTL
	 * @param bcINTL
	 * @return String
	 */
	
	public String unificaINTL(String ccINTL, String bcINTL){
		String[] cc=null;
		if (ccINTL.indexOf("TL08")!=-1) {
			cc=separaCreditos(obtenerCreditosPrueba(ccINTL));
		}else{
			cc=new String[0];
		}
					
		String[] bc=null;
		if (bcINTL.indexOf("TL08")!=-1) {
			bc=separaCreditos(obtenerCreditosPrueba(bcINTL));
		}else{
			bc=new String[0];
		}
		String aux="";
		StringBuffer sb=null;
		//se quitan uno por uno los creditos de bcINTL que sean iguales a uno de ccINTL
		if (ccINTL.indexOf("TL08")!=-1) {
			// The merged string begins with ccINTL's header, up to its first credit. Without
			// credits, ccINTL must contain IQ08, or the substring call throws.
			sb=new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("TL08")));
		}else{
			sb=new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("IQ08")));
		}
		for(int i=0;i<cc.length;i++){
			aux=cc[i];
			for (int j=0;j<bc.length;j++){
				if (bc[j].compareTo("---")==0) {
					j++;
					if (j==bc.length) {
						break;
					}
				}
				
				
				// A bureau credit is dropped only when account, contract type and opening date all
				// match a credit from ccINTL. Dropped entries are marked "---" and left out at the
				// end.
				if(comparaCuentas(obtenerCuenta(aux),obtenerCuenta(bc[j])) && comparaTipoContratos(obtenerTipoContrato(aux),obtenerTipoContrato(bc[j])) && comparaFechasApertura(obtenerFechasApertura(aux),obtenerFechasApertura(bc[j]))){
						bc[j]="---";
				}	
			}
			sb.append(aux);
		}
		for(int j=0;j<bc.length;j++)
			if (bc[j].compareTo("---")!=0)
				sb.append(bc[j]);

		// Copies from IQ08 up to, but not including, the last 28 characters of ccINTL, which are
		// taken as its ES segment.
		sb.append(ccINTL.substring(ccINTL.indexOf("IQ08"),ccINTL.length()-28));
		String fin=ccINTL.substring(ccINTL.length()-28,ccINTL.length());
		// The new total counts the 28-character ES segment that is about to be appended.
		int len=sb.length()+28;
		sb.append("ES05");
		String le=(new Integer(len).toString());
		for(int x=le.length();x<5;x++) sb.append("0");
		sb.append(le);
		// Characters 0-8 of the old ES segment are "ES05" and the old 5-digit length. Only the
		// control number and trailer after them are kept.
		sb.append(fin.substring(9,28));
		return sb.toString();
	}

	/**
	 * Fields start at 12, after "TL08" and its 8 characters of data. This returns "" when tag 07
	 * is not found before the end.
	 */
	public String obtenerTipoContrato(String cadena){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("07")!=0)
			{
				size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cadena.substring(pos, pos+size);
	}

	private boolean comparaTipoContratos(String tipoContratoCirculo, String tipoContratoBuro){
		boolean bandera;
		
		bandera=false;
		
		if(tipoContratoBuro.equals(tipoContratoCirculo))
			bandera=true;
		
		return bandera;
	}

	/**
	 * Same walk as obtenerTipoContrato, looking for tag 13.
	 */
	private String obtenerFechasApertura(String cadena){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("13")!=0) //etiqueta de la fecha de apertura
			{
				size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cadena.substring(pos, pos+size);
	}

	private boolean comparaFechasApertura(String fechaAperturaCirculo, String fechaAperturaBuro){
		Boolean bandera;
		
		bandera=false;	//By default
		
		if(fechaAperturaCirculo.equals(fechaAperturaBuro))
			bandera=true;
		
		return bandera;
	}

	private String obtenerCreditos(String cad){
		return cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
	}

	/**
	 * Credits run from the first TL08 to IQ08, or to ES05 if there is no IQ08. The result is null
	 * when neither marker is present.
	 */
	private String obtenerCreditosPrueba(String cad){
		String aux=null;
		if (cad.indexOf("IQ08")!=-1) {
			aux=cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
		} else if(cad.indexOf("ES05")!=-1){
			aux=cad.substring(cad.indexOf("TL08"),cad.indexOf("ES05"));
		}
		return aux;
	}


	/**
	 * Splits at every "TL08", so each piece runs from one TL08 to the next, and the last one runs
	 * to the end. One TL08 gives a single element.
	 */
	private String[] separaCreditos(String cad){
		String[] ret;
		if (cad.indexOf("TL08")!=cad.lastIndexOf("TL08")){
			int posi=0,cant=0;
			while(true){
				if(cad.indexOf("TL08",posi)==cad.lastIndexOf("TL08")) break;
				posi=cad.indexOf("TL08",posi)+1;cant++;
			}
			ret=new String[cant+1];
			posi=0;
			for (int i=0;i<=cant;i++){
				ret[i]=cad.substring(cad.indexOf("TL08",posi),cad.indexOf("TL08",posi+1));
				if(i<cant-1) posi=cad.indexOf("TL08",posi+1);
			}
			ret[cant]=cad.substring(cad.lastIndexOf("TL08"),cad.length() );
		}else{
			ret=new String[1];
			ret[0]=cad;
		}
		return ret;
	}


	/**
	 * Same walk as obtenerTipoContrato, looking for tag 04.
	 */
	private String obtenerCuenta(String cad){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cad.length()<=pos+4)
				return "";
			if(cad.substring(pos,pos+2).compareTo("04")!=0)
			{
				size=new Integer(cad.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cad.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cad.substring(pos, pos+size);
	}

	private boolean comparaCuentas(String cc,String bc){
		if(cc.compareTo(bc)==0)
			return true;
		else
			return false;
	}

	/**
	 * This is true only when the first date is strictly later. Equal dates give false.
	 */
	private boolean comparaFecha(String scc,String sbc){
		Date cc = Util.dConvierteFechaddmmyyyy2(scc), bc = Util.dConvierteFechaddmmyyyy2(sbc);
		
		if (cc.after(bc))
			return true;
		else if(cc.equals(bc))
		{
			return false;
		}
		else
			return false;
	}

	
	/**
	 * Desentrama una cadena INTL
	 * @param INTL
	 * @return SuperArrayVO
	 */
	public SuperArrayVO desentramaINTL(String INTL){
		
		SuperArrayVO superArrayVO = new SuperArrayVO();

		try{
			
			String [] intlSeg = separaSegmentos(INTL);
			
			// A header error ends parsing at once, before the body is read.
			superArrayVO=desentramaEncabezado(superArrayVO,intlSeg[5]);
			if(superArrayVO.getError())
			{
				errorVO.setUltInfvalida(null);
				return superArrayVO;
			}
			// Any structural error found while splitting stops parsing before the body segments.
			if(errorVO.getSegmento()!=null || errorVO.getEtiquetaSegmento()!=null || errorVO.getUltInfvalida()!=null)
			{
				superArrayVO.setError(true);
				return superArrayVO;
			}
			if(intlSeg[4].compareTo("---")!=0) superArrayVO=desentramaAutentificacion(superArrayVO,intlSeg[4]);
			superArrayVO=desentramaCompania(superArrayVO,intlSeg[0],false);
			
			//Separar en 4 posibles direcciones y desentramar 1 por 1
			String[] dir=separaDireccion(intlSeg[1]);
			if(dir.length > 4)
			{
				errorVO.setNumSegErroneo("PA");
				superArrayVO.setError(true);
			}
			// Only the first 4 addresses are parsed. Null slots are skipped.
			for(int i=0;i<dir.length && i<4;i++) 
				if(dir[i]!=null)
				    superArrayVO=desentramaDireccion(superArrayVO,dir[i],i,false);
			
			//Comprobamos si vino el segmento PE
			if(intlSeg[2].compareTo("---")!=0){
				//Separar en posibles empleos y desentramar 1 por 1
					String[] emp=separaEmpleo(intlSeg[2]);
					if(emp.length > 3)
					{
						errorVO.setNumSegErroneo("PE");
						superArrayVO.setError(true);
					}
					// Over 3 employment segments are flagged, but only the first 2 are parsed.
					for(int j=0;j<emp.length && j<2;j++)
					    if(emp[j]!=null){
					        superArrayVO=desentramaEmpleo(superArrayVO,emp[j],j,false);
					    }
			}
			
			//Comprobamos si vino el segmento PI
			if(intlSeg[3].compareTo("---")!=0)
			{
				//Separar en posibles cuentas y desentramar 1 por 1
					String[] cue=separaCuentas(intlSeg[3]);
					superArrayVO.initCuenta(cue.length);
					// Over 4 account segments are flagged, but only the first 2 are parsed.
					if(cue.length > 4)
					{
						errorVO.setNumSegErroneo("PI");
						superArrayVO.setError(true);
					}
					for(int j=0;j<cue.length && j<2;j++){
				    		if(cue[j]!=null){
						        superArrayVO=desentramaCuenta(superArrayVO,cue[j],j);
						    }
				    }
            }
			
			int contInfo=errorVO.getInfoErroneaCount();
			int contVal=errorVO.getValorErroneoCount();
			int contFlag=errorVO.getCampoRequeridoCount();
			
			
			// A complete ES segment is 15 characters: "ES05", a 5-digit length and "0002**".
			if(intlSeg[6].length()==15){
				try{
					
					errorVO.setUltInfvalida(null);
					errorVO.limpiaCampoRequerido();
					
					// INTL here is the full input, including any leading AU03 block.
					int len=new Integer(intlSeg[6].substring(4,9)).intValue();
						if(INTL.length()==len)
						{
							//Caso en el que la INTL no termino en 0002**, se registra mientras haya menos de 5 errores
							if(intlSeg[6].substring(9,15).compareTo("0002**")!=0 && contInfo+contVal+contFlag<5){
								errorVO.setCampoRequerido("ES0002",contFlag);
								contFlag++;
								superArrayVO.setError(true);
							}
						}
						else
						{
							// distinto tamaño
							if(contInfo+contVal+contFlag<5)
							{
									errorVO.setInfoErronea("ES05" + "El TAMA\u00d1O DE LA CADENA NO CONCUERDA",contInfo);
									contInfo++;
									superArrayVO.setError(true);
							}
						}
						
					}catch(Exception e){
						//Error en formato de tamaño
						logger.error( new Date().toString() + "ConvertidorFormatosHD::desentramaINTL::e::" + e.toString() );
						if(contInfo+contVal+contFlag<5)
						{
							errorVO.setInfoErronea("ES05" + "FORMATO DE NUMERO NO VALIDO",contInfo);
							contInfo++;
							superArrayVO.setError(true);
							errorVO.setInfoErroneaCount(contInfo);
							errorVO.setValorErroneoCount(contVal);
							errorVO.setCampoRequeridoCount(contFlag);
							return superArrayVO;
						}
					}
		    }else
		    {
		    	// An ES segment that is missing or not 15 characters long is recorded without the
		    	// 5-error limit.
		    	errorVO.setInfoErronea("",contInfo);
		    	contInfo++;
		    	superArrayVO.setError(true);
		    }
			// The local counters are written back so later validation continues from these totals.
			errorVO.setInfoErroneaCount(contInfo);
			errorVO.setValorErroneoCount(contVal);
			errorVO.setCampoRequeridoCount(contFlag);
		    
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::desentramaINTL::e::" + e.toString() );
		    superArrayVO.setError(true);
		}
		
		return superArrayVO;
	}
	
    private String[] separaSegmentos(String INTL)
	{
		// Slots: 0 PN, 1 PA, 2 PE, 3 PI, 4 AU, 5 header, 6 ES. "---" means the segment was not
		// found.
		String str[] = new String[7];
		for(int k=0;k<7;k++) str[k]="---";
		int posi=88,posiAnt=0;
		String cadi="---",etiquetaAnt="";
		int size=0,indexi=0,indexf=0;
		try{
			// A leading AU03 block, up to "INTL11", is kept as the authentication segment and
			// removed before the header is read.
			if(INTL.indexOf("AU03")==0)
			{
				str[4]=INTL.substring(0,INTL.indexOf("INTL11"));
				INTL=INTL.substring(INTL.indexOf("INTL11"),INTL.length());
			}
			// The header is always the first 88 characters. Segment tags are read from there on.
			str[5]=INTL.substring(0,88);	//EncabezadoFijo
			posi=88;	//SIEMPRE
		while(posi<INTL.length())
		{
			//Validar Etiqueta
			boolean extra=true;
			
			if(INTL.substring(posi,posi+2).charAt(0) >= '0' && INTL.substring(posi,posi+2).charAt(0) <= '9' && INTL.substring(posi,posi+2).charAt(1) >= '0' && INTL.substring(posi,posi+2).charAt(1) <= '9')
			{
				// Numeric field tags must rise strictly within a segment. A repeated or lower tag
				// is fatal. A segment tag resets the order.
				if(INTL.substring(posi,posi+2).compareTo(etiquetaAnt)<=0)
				{
					//Error porque hay desorden en la etiqueta
					errorVO.setFatal(true);
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					return str;
				}
				etiquetaAnt=INTL.substring(posi,posi+2);
			}
			else
			{
				etiquetaAnt="";
				if(INTL.substring(posi,posi+2).compareTo("PN")==0)
				{
					extra=false;
					if(cadi.compareTo("AU")==0)
					{
						indexf=posi;
						str[4]=INTL.substring(indexi,indexf);
						indexi=indexf;
					}
					cadi="PN";
					indexi=posi;
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PA")==0)
				{
					extra=false;
					if(cadi.compareTo("PN")==0)
					{
						indexf=posi;
						str[0]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PA";
					}
					else if (cadi.compareTo("PA")!=0) {
						errorVO.setSegmento("PN");
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PE")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PE";
					}
					else if (cadi.compareTo("PE")!=0) {
						errorVO.setSegmento("PA");
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PI")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PI";
					}
					else if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PI";
					}
					else if(cadi.compareTo("PI")==0)
					{
						//continua en el segmento PI
					}
					else if(str[1].compareTo("---")==0)
                    {
                        errorVO.setSegmento("PA");
                    }
				}
				
				if(INTL.substring(posi,posi+2).compareTo("AU")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
					if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
					if(cadi.compareTo("PI")==0)
					{
						indexf=posi;
						str[3]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("ES")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("PI")==0)
					{
						indexf=posi;
						str[3]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("AU")==0)
					{
						indexf=posi;
						str[4]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					// ES ends the scan. Everything from it to the end of the string becomes slot
					// 6.
					str[6]=INTL.substring(indexi,INTL.length());
					return str;
				}
				
				// An unknown segment tag is recorded, and scanning continues past it.
				if(extra)
				{
					//Error porque hay una etiqueta sin significado
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
				}
			}
			
			//Ver tamaño
			if(INTL.substring(posi+2,posi+4).charAt(0) >= '0' && INTL.substring(posi+2,posi+4).charAt(0) <= '9' && INTL.substring(posi+2,posi+4).charAt(1) >= '0' && INTL.substring(posi+2,posi+4).charAt(1) <= '9')
			{
				size=new Integer(INTL.substring(posi+2,posi+4)).intValue();
				// Each element is a 2-character tag, a 2-digit size and size data characters.
				// "0103ABC" moves the position by 7.
				posi=posi+4+size;	//4 por la etiqueta y el size, + el size es el de los datos
				posiAnt=posi-4-size;
			}
			else
			{
				errorVO.setFatal(true);
				errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
				return str;
			}
		}
		
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::separaSegmentos::e::" + e.toString() );
			errorVO.setFatal(true);
			errorVO.setEtiquetaSegmento(INTL.substring(posi+2,posi+4));
			return str;
		}
		return str;
	}

    private String[] separaDireccion(String direccion)
	{
		int posi=0,posf=0,cant=0;
		int size=0;
		while(true)
		{
			if(posi>=direccion.length())
			{
				// The array has one slot more than the number of PA tags. With two addresses, the
				// pieces fill slots 0 and 2, and the shift below turns this into [a1, a2, null].
				cant++;
				String[] str=new String[cant];
				posi=0;posf=0;
				int i=0;
				for(;posf<direccion.length();posf=posf+4+size)
				{
					if(direccion.substring(posf,posf+2).compareTo("PA")==0)
					{
						if(posf>0)
						{
							str[i]=direccion.substring(posi,posf);
							posi=posf;
							i++;
						}
					}
					size=new Integer(direccion.substring(posf+2,posf+4)).intValue();
				}
				str[i+1]=direccion.substring(posi,posf);
				if(str[str.length-2]==null && str[str.length-1]!=null)
				{
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(direccion.substring(posi,posi+2).compareTo("PA")==0) cant++;
			size=new Integer(direccion.substring(posi+2,posi+4)).intValue();
			posi=posi+4+size;
			// A single PA that covers the whole string is returned as is.
			if(posi==direccion.length() && cant==1){
				String[] str={direccion};
				return str;
			}
		}
	}
	
}
