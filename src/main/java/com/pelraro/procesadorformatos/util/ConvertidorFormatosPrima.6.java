package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Parses the header and authentication sections of a request string into the VOs held by a
 * SuperArrayVO. Problems are recorded in errorVO and flagged with setError(true) rather than
 * thrown. mapper and errorVO must be set before any method runs.
 */
public class ConvertidorFormatosPrima {

	private Mapeador mapper;
	private ErrorVO errorVO;

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");

	/*********************************************************************/

	//array auxiliar de la METHOD SeparaDireccion
	private String[] separaDireccion(String direccion){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= direccion.length()){
				cant++;																//cuenta etiquetas de una misma seccion
				str = new String[cant];												//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < direccion.length()){
					// Splits only at a PA tag after position 0, so each piece starts with its own
					// PA tag and keeps any other tags that follow it.
					if(direccion.substring(posf,posf+2).compareTo("PA")==0 && posf > 0){
						str[i]=direccion.substring(posi,posf);						//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(direccion.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				// The last segment is written one slot past i, so the array is sized tag count +
				// 1, and the check below moves it down into the empty slot. Example:
				// "PA03ABCPA02XY" gives ["PA03ABC", "PA02XY", null], with a trailing null.
				str[i+1] = direccion.substring(posi,posf);							//ultimo elemento de str = al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if((direccion.substring(posi,posi+2)).compareTo("PA")==0)				//encuentra una etiqueta PA
				cant++;
			// Each segment is a 2-char tag, a 2-digit decimal length and that many chars, so it
			// takes 4 + length chars, at most 103. A non-numeric length throws
			// NumberFormatException.
			size=new Integer(direccion.substring(posi+2,posi+4));					//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=direccion.length() || cant!=1);								//continua hasta agotar el string.

		str = new String[1];														//crea un str de tamaño 1.
		str[0]=direccion;
		return str;																	//regresa un str con un elemento(la direccion completa)
	}

	/*************************************************************************************************************************/

	//array auxiliar de la method separa empleo
	private String[] separaEmpleo(String empleo){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= empleo.length()){
				cant++;																//cuenta etiquetas de una misma seccion
				str = new String[cant];												//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < empleo.length() ){
					if(empleo.substring(posf,posf+2).compareTo("PE")==0 && posf > 0){
						str[i]=empleo.substring(posi,posf);							//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(empleo.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				str[i+1] = empleo.substring(posi,posf);								//ultimo elemento de str=al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(empleo.substring(posi,posi+2).compareTo("PE")==0)					//encuentra una etiqueta PE
				cant++;
			size=new Integer(empleo.substring(posi+2,posi+4));						//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=empleo.length() || cant!=1);									//continua hasta agotar el string.

		str = new String[1];														//crea un str de tamaño 1.
		str[0]=empleo;
		return str;																	//regresa un str con un elemento(el empleo completo)
	}

	/**********************************************************************************************************************/

	//array auxiliar de la method separa cuentas
	private String[] separaCuentas(String cuenta){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= cuenta.length()){
				cant++;															//cuenta etiquetas de una misma seccion
				str = new String[cant];											//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < cuenta.length() ){
					if(cuenta.substring(posf,posf+2).compareTo("PI")==0 && posf > 0 ){
						str[i]=cuenta.substring(posi,posf);						//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(cuenta.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				str[i+1] = cuenta.substring(posi,posf);							//ultimo elemento de str = al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(cuenta.substring(posi,posi+2).compareTo("PI")==0)				//encuentra una etiqueta PI
				cant++;
			size=new Integer(cuenta.substring(posi+2,posi+4));					//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=cuenta.length() || cant!=1);							//continua hasta agotar el string.

		str = new String[1];												//crea un str de tamaño 1.
		str[0]=cuenta;
		return str;															//regresa un str con un elemento(la cuenta completa)
	}

	/****************************************************************************************************************************/

	//desentrama el encabezado
	private SuperArrayVO desentramaEncabezado(SuperArrayVO superArrayVO, String encabezado){
		String aux;
		int cont=errorVO.getInfoErroneaCount();
		SolicitudVO solicitudVO;
		EncabezadoVO encabezadoVO;
		int[] size = new int[]{4,2,25,3,2,4,10,8,1,2,2,9,2,2,1,4,7};
		// Each offset is the sum of the sizes before it. The last field ends at 81 + 7 = 88, so a
		// shorter header throws in substring. The catch then reports the offset of the field that
		// failed, and the fields after it are not read.
		int[] pos = new int[]{0,4,6,31,34,36,40,50,58,59,61,63,72,74,76,77,81};
		int i=0;

		encabezadoVO = superArrayVO.getEncabezadoVO();
		solicitudVO = superArrayVO.getSolicitudVO(0);

		try{
			while( i<17 ){
				aux = encabezado.substring(pos[i],pos[i]+size[i]);
				switch(i){
				case 0:
					if((aux.compareTo("INTL"))!=0){
						errorVO.setSolicitud(aux);
						superArrayVO.setError(true);
					}
					break;
				case 1:
					if( (aux.compareTo("11"))!=0 ){
						errorVO.setVersion(aux);
						superArrayVO.setError(true);
					}
					break;
				case 2:
					encabezadoVO.setNumeroReferencia(aux);
					errorVO.setNumRefOperador(aux);
					break;
				case 3:
					encabezadoVO.setTipoProducto(aux);
					if( (aux.compareTo("001"))!=0 && (aux.compareTo("009"))!=0 && (aux.compareTo("002"))!=0 && (aux.compareTo("008"))!=0 && (aux.compareTo("010"))!=0 && (aux.compareTo("040"))!=0 && (aux.compareTo("041"))!=0){
						errorVO.setProducto(aux);
						superArrayVO.setError(true);
					}
					break;
				case 4:
					if(!aux.equals("MX")){
						// Writes entry 0 and sets the count to 1 without using cont.
						errorVO.setInfoErronea("CODIGO DE PAIS ERRONEO "+aux,0);
						errorVO.setInfoErroneaCount(1);
						superArrayVO.setError(true);
					}
					break;
				case 6:
					encabezadoVO.setClaveUsuario(aux);
					solicitudVO.setUsuario(aux);
					errorVO.setClavePasswordUsuario(aux);
					break;
				case 7:
					encabezadoVO.setContrasenna(aux);
					errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario()+aux);
					// User key (10) plus password (8) gives 18 chars. Keeping 14 leaves the full
					// key and the first 4 password chars.
					errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario().substring(0,14));
					break;
				case 8:
					encabezadoVO.setTipoConsulta(aux);
					break;
				case 9:
					encabezadoVO.setCveTipoContrato(mapper.mapper("TCont",aux,false));
					// A mapped value of "01" counts as an invalid input code. Parsing continues
					// with the remaining fields.
					if(encabezadoVO.getCveTipoContrato().equals("01")){
						errorVO.setInfoErronea("TIPO DE CONTRATO ERRONEO "+aux,cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 10:
					encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac",aux,false));
					if(encabezadoVO.getCveUnidadMonetaria().equals("01")){
						errorVO.setInfoErronea("CVE DE UNIDAD MONETARIA ERRONEA "+aux,cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 11:
					encabezadoVO.setImporteContrato(aux);
					break;
				case 12:
					// Any language other than SP is replaced, not reported.
					if(!aux.equals("SP"))
						aux = "SP";
					encabezadoVO.setIdioma(aux);
					break;
				case 13:
					if(!aux.equals("01"))
						aux = "01";
					encabezadoVO.setTipoSalida(aux);
					break;
				case 14:
					encabezadoVO.setTamañoBloque(aux);
					break;
				// Fields 5, 15 and 16 are read only so that the length is checked.
				default:
					break;
				}//switch
				i++;
			}//while
		}
		catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaEncabezado::e::"+e.toString());
			errorVO.setInfoErronea("INF. ERRONEA EN EL ENCABEZADO POSICION "+pos[i],cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO,0);
		return superArrayVO;
	}//desentramaEncabezado()

	/**************************************************************************************************************************/

	//desentrama la autentificación
	private SuperArrayVO desentramaAutentificacion(SuperArrayVO superArrayVO, String autentificacion){
		String aux;
		int pos=0,etiqueta=0,size=0;
		boolean flag=true,tdc=false,di4=false;
		SolicitudVO solicitudVO;
		PreguntasVO[] preguntasVO;

		// Set even when the product is rejected below.
		errorVO.setAutentificacion(true);
		superArrayVO.setAutenticacion(true);

		solicitudVO = superArrayVO.getSolicitudVO(0);
		preguntasVO = superArrayVO.getPreguntasVO();
		int cont=errorVO.getInfoErroneaCount();

		try{
			// Authentication is accepted only for products 008 and 010. For any other product no
			// tag is parsed.
			if( !superArrayVO.getEncabezadoVO().getTipoProducto().equals("008") && !superArrayVO.getEncabezadoVO().getTipoProducto().equals("010") ){
				errorVO.setProducto(superArrayVO.getEncabezadoVO().getTipoProducto());
				superArrayVO.setError(true);
			}
			else{
				// cont starts from the errors already recorded by earlier sections, so the loop
				// stops once the total reaches 5. It also stops only when pos lands exactly on the
				// end. Overshooting makes the next substring throw into the catch.
				while(flag && cont<5){
					if( autentificacion.substring(pos,pos+2).compareTo("AU") == 0){
						size=new Integer(autentificacion.substring(pos+2,pos+4));

						// An AU entry of length 0 to 3 must read RCN. Longer ones are rejected
						// without reading the value.
						if( size>=0 && size<=3){

							aux=autentificacion.substring((pos+4),pos+4+size);
							if(!aux.equals("RCN")){
								errorVO.setInfoErronea("AU03Valor no valido", cont++);
								superArrayVO.setError(true);
							}else if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU03");
						}
						else{
							errorVO.setInfoErronea("AU03Longitud de campo no valida", cont++);
							superArrayVO.setError(true);
						}
					}else{
						// Tags other than AU must be two decimal digits. Error codes are "AU" +
						// tag + length, e.g. tag 4 with length 4 gives "AU0404".
						etiqueta=new Integer(autentificacion.substring(pos,pos+2));
						size=new Integer(autentificacion.substring(pos+2,pos+4));
						aux=autentificacion.substring((pos+4),pos+4+size);
						switch(etiqueta){
						case 1:
							if(size!=25){
								errorVO.setInfoErronea("AU0125Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0125");
							break;
						case 2:
							if(size!=1){
								errorVO.setInfoErronea("AU0201Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							// Anything other than V or F is stored as F.
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCuentaConTDC(aux);
							// preguntasVO must hold at least three entries. Tags 02, 07 and 11
							// fill slots 0, 1 and 2, and tag 04 adds the reference to slot 0.
							preguntasVO[0].setIdPregunta(1);
							preguntasVO[0].setVfPregunta(aux);
							if(aux.equals("V"))
								tdc=true;
							errorVO.setUltInfvalida("AU0201");
							break;
						case 4:
							if(size!=4){
								errorVO.setInfoErronea("AU0404Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							solicitudVO.setCuatroDigitos(aux);
							preguntasVO[0].setReferencia(aux);
							di4=true;
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0404");

							break;
							
							case 7:
							if(size!=1){
								errorVO.setInfoErronea("AU0701Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoHipotecario(aux);
							preguntasVO[1].setIdPregunta(2);
							preguntasVO[1].setVfPregunta(aux);
							preguntasVO[1].setReferencia(aux);
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0701");

							break;
							case 11:
							if(size!=1){
								errorVO.setInfoErronea("AU1101Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoAutomotriz(aux);
							preguntasVO[2].setIdPregunta(3);
							preguntasVO[2].setVfPregunta(aux);
							preguntasVO[2].setReferencia(aux);
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU1101");

							break;
						case 0:
							if(size!=1){
								errorVO.setInfoErronea("AU0001Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0001");

							break;
							
						default:
						}//switch
					}//else
					pos=pos+4+size;
					if(pos==autentificacion.length())
						flag=false;
				}//while
				// A V answer to tag 02 requires a tag 04 somewhere in the string, in any order.
				if(tdc && !di4){
					errorVO.setInfoErronea("AU0404Informacion requerida", cont++);
					superArrayVO.setError(true);
				}
			}//else
		}
		catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaAutentificacion::e::"+e.toString());
			// etiqueta and size hold the last values parsed. When the failure is in an AU entry or
			// in parsing the tag itself, these may come from an earlier tag.
			errorVO.setInfoErronea("AU"+colocaDos(etiqueta)+colocaDos(size), cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// The loop only advances the local cont. The count is written back here on every path.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setSolicitudVO(solicitudVO,0);
		superArrayVO.setPreguntasVO(preguntasVO);
		return superArrayVO;
	}//desentramaAutentificacion()

}//class ConvertidorFormatosPrima
