package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosHD {
	
	private Mapeador mapper;
	private ErrorVO errorVO;

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Desentrama el segmento de direccion (PA) y carga sus datos en la
	 * solicitud indicada, registrando los errores encontrados.
	 * 
	 * @param superArrayVO contenedor de las solicitudes
	 * @param direccion cadena del segmento de direccion a procesar
	 * @param posicion indice de la solicitud a la que pertenece la direccion
	 * @param isRespuesta indica si el registro es de respuesta
	 * @return el contenedor con la solicitud actualizada
	 */
	private SuperArrayVO desentramaDireccion (SuperArrayVO superArrayVO, String direccion,
			int posicion, boolean isRespuesta) {
		
		int etiqueta = 0;
		boolean flag = true;
		int pos = 0;
		int cont1 = errorVO.getInfoErroneaCount(); // Numero de campos con error de longitud o invalidos
		int cont2 = errorVO.getValorErroneoCount(); // Numero de campos con valor erroneo
		int flagCont = errorVO.getCampoRequeridoCount();
		String aux2 = null;
		Date fecha = null;
		int size = 0;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);
		// Index 0 marks the PA field, 1 marks PA04 and 2 marks PA05. These are the three required
		// fields.
		boolean[] flagger = new boolean[3];
		for (int i=0; i < 3; i++)
			flagger[i] = false;
			
		
		try {
			
			// Se procesa mientras no se llegue al maximo de errores
			while (flag && cont1+cont2+flagCont < 5) {

				//Aquí se hace el corte por identificador solo para la dirección
				//Se revisa que el ID de la dirección sea PA
				if (direccion.substring(pos, pos+2).compareTo("PA") == 0) {
					//saltamos las 2 posiciones porque ya identificamos el identificador
					pos += 2;
					size = new Integer(direccion.substring(pos, pos+2));
					
					flagger[0] = true;
					if (size < 0 || size > 40) {
						// The code that records an error is decided when the error happens, before
						// cont1 is incremented.
						errorVO.setInfoErronea("PA"+colocaDos(size)+"Longitud de campo no valida", cont1);
						superArrayVO.setError(true);
						cont1++;
						// This break sits outside the switch, so it leaves the while loop: no
						// further tags are read once the PA length is invalid.
						break;

					} else {
						pos += 2;
						solicitudVO.setDireccion(direccion.substring(pos, pos+size));
						// Guardo la última información válida
						if (!superArrayVO.getError() )
							errorVO.setUltInfvalida("PA"+colocaDos(size));
					}
					
				//Etiquetas secundarias
				} else {
					// The segment opens with "PA" plus a two-digit length, and every later field
					// is a two-digit tag, a two-digit length and the value. For example,
					// "PA05CALLE0105CENTR" gives the address "CALLE" and tag 01 with "CENTR".
					etiqueta = new Integer(direccion.substring(pos, pos+2));
					pos += 2;

					size = new Integer(direccion.substring(pos, pos+2));
					pos += 2;
					// The value is cut before its length is checked, so a length past the end of
					// the string throws and is handled by the catch as "Dato no valido".
					String aux = direccion.substring(pos, pos+size);


					switch (etiqueta) {
						case 0: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								// Inside the switch, break only leaves the switch, so pos still
								// advances by size and parsing continues after a bad field.
								break;
							} else {
								// Tag 00 continues the street address: it is appended with a space
								// instead of replacing it.
								solicitudVO.setDireccion(solicitudVO.getDireccion() + " " + aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 1: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setColonia(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 2: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setDelegMunic(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 3: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setCiudad(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 4: {
							flagger[1] = true;
							if (size < 0 || size > 4) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setEstado(mapper.mapper("Edo", aux, false));
								aux2 = "PA" + colocaDos(etiqueta) + colocaDos(size) + aux;
							
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 5: {
							flagger[2] = true;
							if (size < 0 || size > 5) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								// The postal code is checked and stored only if tag 04 came
								// earlier. Otherwise PA05 still counts as present but no code is
								// set.
								if (aux2 != null) {
									// The check uses the state after the "Edo" mapping, not the
									// raw text.
									if (!analizeCodigoPostal(aux, solicitudVO.getEstado())) {
										errorVO.setValorErroneo("PA"+colocaDos(etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
										superArrayVO.setError(true);
										cont2++;
										break;
									} else {
										solicitudVO.setCodigo(aux);
										// Guardo la última información válida
										if (!superArrayVO.getError() )
											errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
							}
							break;
						}
						case 6: {
							if (size < 0 || size > 10) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaResidencia(fecha);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 7: {
							if (size < 0 || size > 11) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumTelefono(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 8: {
							if (size < 0 || size > 8) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumExtension(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}								
							break;
						}
						case 9: {
							if (size < 0 || size > 11) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumFax(aux);
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 10: {
							if (size < 0 || size > 1) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setTipoDomicilio(mapper.mapper("TDom", aux, false));
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 11: {
							if (size < 0 || size > 1) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setIndicadorDomicilio(mapper.mapper("TAsent", aux, false));
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}

						// Si el registro es de respuesta se pueden obtener datos que vienen en respuesta
						// Si no genero inconsistencia
						case 12: {
							// Tag 12 is accepted only in response records. In a request, it is an
							// error.
							if (isRespuesta) {
								if (size < 0 || size > 10) {
									errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
									superArrayVO.setError(true);
									cont1++;
									break;
								} else {
									fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaReporteDomicilio(fecha);
									// Guardo la última información válida
									if (!superArrayVO.getError() )
										errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
								}
							} else {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							}
							break;
						}
						// Unknown tags are skipped: pos still moves past their value.
						default: {}
					}
				}
				pos += size;
				// Se llego al final de la cadena de direccion
				if (pos == direccion.length())
					flag = false;
			}
			// Only the required-field counter is checked here, not the combined total. If the loop
			// threw, these checks are skipped.
			if (!flagger[0] && flagCont < 5) {
				errorVO.setCampoRequerido("PA", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[1] && flagCont < 5) {
				errorVO.setCampoRequerido("PA04", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[2] && flagCont < 5) {
				errorVO.setCampoRequerido("PA05", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
		}
		catch (Exception e) {
			logger.error(new Date().toString() + 
					"ConvertidorFormatosHD::desentramaDireccion::e::" + e.toString());
			// etiqueta and size hold the last values parsed before the failure. If the failure is
			// in the first PA length, they are 0.
			errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont1);
			superArrayVO.setError(true);
			cont1++;
			errorVO.setInfoErroneaCount(cont1);
			errorVO.setValorErroneoCount(cont2);
			errorVO.setCampoRequeridoCount(flagCont);
		}
		
		// Marca que la solicitud tiene datos de direccion
		solicitudVO.setDatosDireccion(true);
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		// This counter is one-based: request 0 sets it to 1.
		superArrayVO.setContadorDireccion((posicion + 1));
		superArrayVO.setSolicitudVO(solicitudVO, posicion);
		return superArrayVO;
	}

}
