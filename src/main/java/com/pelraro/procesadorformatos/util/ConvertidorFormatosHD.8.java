package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Turns tagged HD segments into request and account objects. errorVO is shared by every call on
 * this instance and carries the error counters from one segment to the next.
 */
public class ConvertidorFormatosHD {

	private Mapeador mapper;
	private ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Metodo para desentramar datos de Empleo
	 */
	private SuperArrayVO desentramaEmpleo(SuperArrayVO vo, String cadena,
			int contador, boolean hdMx){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		Date fecha = null;
		boolean flag = true;
		SolicitudVO solicitud = vo.getSolicitudVO(contador);
		int cont1 = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// flagger[n] marks that tag n-1 was read, and flagger[0] marks the PE name. Tags 17 and 19
		// leave no mark and flagger[2] starts set, so only indexes 8, 13, 14 and 15 matter in the
		// checks after the loop.
		boolean []flagger = new boolean [20];
		for (int i = 0; i < 20; i++){
			flagger[i] = false;
		}
		flagger[2] = true;
		boolean noProp = false; 
		String aux2 = null;
		try{
			// The three error counters come from errorVO and are written back at the end, so the
			// limit of 5 also counts errors from earlier segments of the same request.
			while(flag && (cont1 + cont2 + flagCont) < 5){
				if (cadena.substring(pos, pos+2).compareTo("PE") == 0){
					size = new Integer(cadena.substring(pos+2, pos+4)).intValue();
					flagger[0] = true;
					if (size >= 0 && size <= 40){
						aux = new String(cadena.substring(pos+4, pos+4+size));
						solicitud.setNombreEmpresa(aux);
						// The last valid field is only recorded while the request has no error, so
						// it keeps the last good field before the first failure.
						if (!vo.getError())
							errorVO.setUltInfvalida("PE" + colocaDos(size));
						if (aux.compareTo("NO PROPORCIONADO") != 0)
							noProp = true;
					}
					else{
						errorVO.setInfoErronea("PE"+colocaDos(size)+
								"Longitud de campo no valida", cont1);
						vo.setError(true);
						cont1++;
					}
				}
				else{
					etiqueta = new Integer(cadena.substring(pos,pos+2)).intValue();
					size = new Integer(cadena.substring(pos+2,pos+4)).intValue();
					// aux is cut before the length is range-checked, so a length running past the
					// end of cadena throws and is reported as "Dato no valido" rather than
					// "Longitud de campo no valida". A non-numeric tag or length also throws here.
					aux = new String(cadena.substring(pos+4,pos+4+size));
					// Tags above 19 match no case. They are skipped with no error but still
					// advance pos.
					switch (etiqueta){
					case 0 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){
							solicitud.setDireccionEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}
						break;
					case 1 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){
							solicitud.setDireccionEmp(solicitud.getDireccionEmp()+
									" "+aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 2 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setColoniaEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 3 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setDelegMunicEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 4 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setCiudadEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;	
					case 5 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 4){
							solicitud.setEstadoEmp(mapper.mapper("Edo",aux,false));
							// aux2 keeps the raw state segment for the postal-code error message
							// and shows case 6 that a state was read.
							aux2 = "PE"+colocaDos(etiqueta)+colocaDos(size)+aux;
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 6 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 5){
							// The postal code is only checked once the state has been read
							if (aux2 == null)
								break;
							if (!analizeCodigoPostal(aux,solicitud.getEstadoEmp())){
								errorVO.setValorErroneo("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"El codigo postal no pertenece al Estado "+aux2, cont2);
								vo.setError(true);
								cont2++;
							}
							else{
								solicitud.setCodigoEmp(aux);
								if (!vo.getError())
									errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 7 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 11){	
							solicitud.setNumTelefonoEmp(aux);	
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 8 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							solicitud.setNumExtensionEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 9 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 11){
							solicitud.setNumFaxEmp(aux);
							if (!vo.getError())	
							errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 10 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 30){
							solicitud.setPuesto(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 11 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitud.setFechaContratacion(fecha);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 12 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 2){
							solicitud.setCveUnidadMonetaria(
									mapper.mapper("Nac", aux, false));
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 13 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 9){
							// A value that is not a number throws here and ends parsing through
							// the catch. Nine digits always fit in an int.
							solicitud.setSueldo(new Integer(aux).intValue());
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 14 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 1){
							solicitud.setCveSalarioBase(
									mapper.mapper("FPago", aux, false));
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 15 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 15){
							solicitud.setCveEmpleado(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 16 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitud.setFechaUltDia(fecha);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					// Tags 17 to 19 are accepted only when hdMx is set and count as an error
					// otherwise. These two dates need exactly 8 characters, while tags 11 and 16
					// accept up to 8.
					case 17 :
						if (hdMx){
							if (size == 8){
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitud.setFechaRegistroEmp(fecha);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
							else{
								errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"Longitud de campo no valida", cont1);
								vo.setError(true);
								cont1++;
							}	
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 18 :
						flagger[etiqueta+1] = true;
						if (hdMx){
							if (size == 8){
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitud.setFechaVerifEmp(fecha);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
							else{
								errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"Longitud de campo no valida", cont1);
								vo.setError(true);
								cont1++;
							}	
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 19 :
						if (hdMx){
							if (size == 1){
								solicitud.setModoVerificacion(aux);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					}
				}
				// Each segment is a two-character tag, a two-digit length and a value of that
				// length, so the next tag starts 4+size further on. For "PE05ACMES" the size is 5,
				// the value is "ACMES" and pos moves from 0 to 9. Parsing ends only when pos lands
				// exactly on the end of cadena; an overshoot makes the next substring throw into
				// the catch.
				pos = pos +4 + size;
				if (pos == cadena.length())
					flag = false;
			}
			//Aqui van los datos validados para los datos requeridos
			//Revisando datos de Empleo
			if (flagger[13]){
				if (!flagger[14]){
					if (flagCont < 5){
						errorVO.setCampoRequerido("PE13", flagCont);
						flagCont++;
						vo.setError(true);
					}	
				}	
				if (!flagger[15]){
					if (flagCont < 5){
						errorVO.setCampoRequerido("PE14", flagCont);
						flagCont++;
						vo.setError(true);
					}	
				}	
			}
			else if (flagger[8] && !noProp){
				errorVO.setCampoRequerido("PE", flagCont);
				flagCont++;
				vo.setError(true);
			}	
		}
		catch(Exception e){
			logger.error(new Date().toString() +"ConvertidorFormatosHD::desentramaEmpleo::e::"+ e.toString()) ;
			errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
					"Dato no valido", cont1);
			vo.setError(true);
			cont1++;
			errorVO.setInfoErroneaCount(cont1);
			errorVO.setValorErroneoCount(cont2);
			errorVO.setCampoRequeridoCount(flagCont);
		}
		// These run even after an exception, so the solicitud is always stored as having
		// employment data and the counter always moves to the next slot.
		solicitud.setDatosEmpleo(true);
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		vo.setContadorEmpleo(contador+1);
		vo.setSolicitudVO(solicitud, contador);
		return vo;
	}
	
	/**
	 * Metodo para desentramar datos de Cuenta
	 */
	private SuperArrayVO desentramaCuenta(SuperArrayVO vo, String cadena,int contador){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		boolean flag = true;
		CuentaVO cuenta = vo.getCuentaVO(contador);
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();
		try{
			// This uses the same layout and the same shared limit of 5 as employment. "PI" carries
			// the account number (up to 25), tag 00 the grantor key (up to 10) and tag 01 the
			// grantor name (up to 16); other tags are skipped.
			while(flag && (cont + contVal + contFlag)< 5){
				if (cadena.substring(pos, pos+2).compareTo("PI") == 0){
					size = new Integer(cadena.substring(pos+2, pos+4)).intValue();
					if (size >= 0 && size <= 25){
						cuenta.setNoCuenta(new String(cadena.substring(pos+4, pos+4+size)));
						if (!vo.getError())
							errorVO.setUltInfvalida("PI"+colocaDos(size));
					}
					else{
						errorVO.setInfoErronea("PI"+colocaDos(size)+
								"Longitud de campo no valida", cont);
						vo.setError(true);
						cont++;
					}
				}
				else{
					etiqueta = new Integer(cadena.substring(pos,pos+2)).intValue();
					size = new Integer(cadena.substring(pos+2,pos+4)).intValue();
					aux = new String(cadena.substring(pos+4,pos+4+size));
					switch (etiqueta){
					case 0 :
						if (size >= 0 && size <= 10){
							cuenta.setClaveOtorgante(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont);
							vo.setError(true);
							cont++;
						}	
						break;
					case 1 :
						if (size >= 0 && size <= 16){
							cuenta.setNombreOtorgante(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont);
							vo.setError(true);
							cont++;
						}	
						break;
					}
					
				}
				pos = pos +4 + size;
				if (pos == cadena.length())
					flag = false;
			}
		}
		catch(Exception e){
			logger.error(new Date().toString() +"ConvertidorFormatosHD::desentramaCuenta::e::"+ e.toString()) ;
			errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
					"Dato no valido", cont);
			vo.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// Only the info-error count is written back. The value-error and required-field counts are
		// read here just to bound the loop.
		errorVO.setInfoErroneaCount(cont);
		vo.setCuentaVO(cuenta, contador);
		// This runs after a failure too, so the account slot always advances.
		vo.setContadorCuenta(contador+1);
		return vo;
	}
	
}
