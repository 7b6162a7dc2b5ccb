package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Parses the company segment of an input string into the first request of a SuperArrayVO. Field
 * errors go to the shared errorVO.
 */
public class ConvertidorFormatosHD {

	/**
	 * Used to translate state and country values. It must be set before desentramaCompania runs.
	 */
	private Mapeador mapper;
	
	/**
	 * Shared error record that collects entries and counters across segments. It must be set
	 * before parsing.
	 */
	private ErrorVO errorVO;
	
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Metodo que recibe:
	 * <ul>
	 * 	<li>superarray</li>
	 * 	<li>el string de entrada</li>
	 * </ul>
	 * y regresa el objeto llenado<br/>
	 * Este metodo procesa la porcion de compania <br/>
	 * de acuerdo con el registro de autoridad necesario para hacer <br/>
	 * la consulta y llena y retorna el objeto solicitud
	 * 
	 * @param superArrayVO objeto que contiene la solicitud a llenar
	 * @param socredito string de entrada con la porcion de compania
	 * @param estado_solic no se usa en este metodo
	 * @return el superArrayVO con la solicitud llenada
	 */
	private SuperArrayVO desentramaCompania(SuperArrayVO superArrayVO,
			String socredito, boolean estado_solic) {
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		String aux2 = null;
		boolean flag = true;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
		// These counters continue the entry numbering already in the shared errorVO, so this
		// segment's errors are added after earlier ones. They are written back at the end.
		int cont = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// Slots mark tags that must appear: 0 is the EM header, 1 is tag 00, 2 is 01, 3 is 03, 4
		// is 05, 5 is 09, and 6 to 10 are tags 10 to 14. All other tags are optional.
		boolean flaggerE[] = new boolean[11];
		String flagger[] = new String[11];
		for (int i = 0; i < 11; i++) {
			flagger[i] = "";
			flaggerE[i] =false;
		}
		try {
			System.out.println("cOMPANIA-----------");
			// Parsing stops once five info errors are on record, counting those already in
			// errorVO, or when errorVO is marked fatal. Each pass reads a 2-char tag, a 2-digit
			// length and that many value chars.
			while (flag && cont < 5 && !errorVO.isFatal()) {
				System.out.println("pos"+pos+" "+ socredito.length() );
				// Empty input, or input that ends exactly on a field boundary, stops the loop
				// here. The missing required tags are then reported below.
				if (pos == socredito.length()) {
					break;
				}
				
				if (socredito.substring(pos, pos + 2).compareTo("EM") == 0) {
					// Lengths 0 to 4 are accepted and the value is parsed as a number. A length of
					// 00 gives an empty string, which parseInt rejects, so the catch records it.
					size = new Integer(socredito.substring(pos + 2, pos + 4));
					flaggerE[0] =true;
					flagger[0] ="EM";
					if (size >= 0 && size <= 4) {
						solicitudVO.setTipoConsulta(Integer.parseInt(socredito
								.substring(pos + 4, pos + 4 + size)));
						// The last valid field is only updated while no error has been flagged on
						// superArrayVO. It therefore names the last good field before the first
						// error.
						if(!superArrayVO.getError()) {
							errorVO.setUltInfvalida("EM"+colocaDos(size));
						}
					} else {
						errorVO.setInfoErronea("EM"
								+ colocaDos(size)
								+ "Longitud de campo no valida", cont);
						superArrayVO.setError(true);
						cont = cont + 1;
					}
				} else {
					if((socredito.substring(pos, pos + 4).charAt(0) < 48 && socredito.substring(pos, pos + 4).charAt(0) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(1) < 48  && socredito.substring(pos, pos + 4).charAt(1) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(2) < 48 && socredito.substring(pos, pos + 4).charAt(2) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(3) < 48 && socredito.substring(pos, pos + 4).charAt(3) > 57)) {
						flag = false;
						size = 0;
					} else {
						// Example: "0105ABCDE" gives tag 1, size 5, value "ABCDE", and the next
						// field starts 9 chars later. A short string or non-digit tag or length
						// throws, and the catch below handles it.
						etiqueta = new Integer(socredito.substring(pos, pos + 2));
						System.out.println("etiqueta "+ etiqueta);
						size = new Integer(socredito.substring(pos + 2,pos + 4));
						System.out.println("size "+size);
						aux = socredito.substring(pos + 4, pos + 4 + size);
						System.out.println("aux "+aux);
						switch (etiqueta) {
							case 0:
								flaggerE[1] = true;
								flagger[1] = "EM0"+etiqueta;
								// Tag 00 must have a length of exactly 1, and its value is not
								// stored.
								if (size > 0 && size <= 1) {
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));											
									}
								} else {
									errorVO.setInfoErronea("EM"	+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 1:
								flaggerE[2] = true;
								flagger[2] = "EM0"+etiqueta;
								if (size >= 0 && size <= 13) {
									solicitudVO.setRfc(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 2:
								if (size >= 0 && size <= 18) {
									solicitudVO.setCurp(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 3:
								flaggerE[3] = true;
								flagger[3] = "EM0"+etiqueta;
								// The first name must not be empty, unlike the other name parts.
								if (size > 0 && size <= 75) {
									solicitudVO.setPrimerNombre(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 4:
								if (size >= 0 && size <= 75) {
									solicitudVO.setSegundoNombre(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 5:
								flaggerE[4] = true;
								flagger[4] = "EM0"+etiqueta;
								if (size >= 0 && size <= 25) {
									solicitudVO.setApellPaterno(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 6:
								if (size >= 0 && size <= 25) {
									solicitudVO.setApellMaterno(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 7:
								if (size >= 0 && size <= 40) {
									solicitudVO.setDireccion(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 8:
								if (size >= 0 && size <= 40) {
									// This appends to the address already stored, so tag 08
									// continues tag 07.
									solicitudVO.setDireccion(solicitudVO.getDireccion()+aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 9:
								flaggerE[5] = true;
								flagger[5] = "EM0"+etiqueta;
								if (size >= 0 && size <= 60) {
									solicitudVO.setDatosDireccion(true);
									solicitudVO.setColonia(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 10:
								flaggerE[6] = true;
								flagger[6] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									solicitudVO.setDelegMunic(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 11:
								flaggerE[7] = true;
								flagger[7] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									solicitudVO.setCiudad(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 12:
								flaggerE[8] = true;
								flagger[8] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									// The state is stored through the mapper. The raw field is
									// kept in aux2 so that tag 13 can quote it.
									solicitudVO.setEstado(mapper.mapper("Edo",aux, false));
									aux2 = "EM"+ colocaDos(etiqueta)
									 + colocaDos(size)+aux;
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 13:
								flaggerE[9] = true;
								flagger[9] = "EM"+etiqueta;
								if (size >= 0 && size <= 10) {
									// The postal code is only checked and stored when tag 12 came
									// earlier in this segment. Otherwise it is neither stored nor
									// reported.
									if(aux2 !=null) {
										if(!analizeCodigoPostal(aux,solicitudVO.getEstado())) {
											// A mismatch is a value error, so it uses the separate
											// cont2 counter and the "PA" prefix, and quotes the
											// state field as read.
											errorVO.setValorErroneo("PA"+colocaDos(etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
											superArrayVO.setError(true);
											cont2 = cont2 + 1;
										}else {
											solicitudVO.setCodigo(aux);
											if(!superArrayVO.getError()) {
												errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
											}
										}
										
									} 
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 14:
								flaggerE[10] = true;
								flagger[10] = "EM"+etiqueta;
								if (size >= 0 && size <= 2) {
									solicitudVO.setClaveImpuesto(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 15:
								if (size >= 0 && size <= 11) {
									solicitudVO.setNumTelefono(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 16:
								if (size >= 0 && size <= 8) {
									solicitudVO.setNumExtension(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 17:
								if (size >= 0 && size <= 11) {
									solicitudVO.setNumFax(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 18:
								if (size >= 0 && size <= 2) {
									solicitudVO.setOtroPais(mapper.mapper("Nac",aux, false));
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							// Tag 24 is accepted for its length only, and its value is not stored.
							case 24:
								if (size >= 0 && size <= 64) {
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("PN"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Dato no existente en la consulta", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
						}
					}
				} 
				// The next field starts past this field's 4-char header and its value.
				pos = (pos + 4) + size;
				if (pos == socredito.length()) {
					flag = false;
				}
			}
			// Every slot whose tag never appeared adds a required-field entry. The total for
			// errorVO stops at 10 entries.
			for(int i=0;i < flagger.length ; i++) {
				if(!flaggerE[i]&&(flagCont<10)) {
					errorVO.setCampoRequerido(flagger[i],flagCont);
					flagCont++;
					superArrayVO.setError(true);
				}
			}			
		} catch (Exception e) {
			logger.error(new Date().toString()+ "ConvertidorFormatosHD::desentramaCompania::e::" + e.toString());
			errorVO.setInfoErronea("PN"+ colocaDos(etiqueta)+ colocaDos(size)+ "Dato no valido", cont);					
			superArrayVO.setError(true);
			cont = cont + 1;
			errorVO.setInfoErroneaCount(cont);
			errorVO.setCampoRequeridoCount(flagCont);
			e.printStackTrace();
		}
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(flagCont);
		// The edited request is always put back at index 0, the only request this method touches.
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		return superArrayVO;
	}
	
}
