package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Converts tagged fixed-layout text sections into request objects, recording errors in the shared
 * error object.
 */
public class ConvertidorFormatosPrima {

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	private Mapeador mapper;
	private ErrorVO errorVO;

	/**
	 * Reads the employment section of a record, validates each tagged field and stores
	 * the results in the request object and the error counters.
	 */
	private SuperArrayVO desentramaEmpleo ( SuperArrayVO superArrayVO, String empleo, int posicion, boolean isRespuesta ) {
		//Desentraman constantes
		final int cantidadTags 		= 18;
		// This one limit caps the sum of all three error kinds, not each kind separately.
		final int errorLimiteSuper 	= 5;
		//Variables de desentramado
		int curTag = 0;
		int curPos = 0;
		int tmpSize = 0;
		boolean flagSi = true;
		boolean[] flagger = new boolean[cantidadTags];
		//Variables de error
		boolean bandEmpresa = false;
		// The counters start from the values left by earlier sections and double as the next free
		// index in each error list. They are written back before returning.
		int contInfoErr 	= errorVO.getInfoErroneaCount();
		int contSuper 		= errorVO.getValorErroneoCount();
		int contCampoRequerido = errorVO.getCampoRequeridoCount();

		String szEstado = null;

		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);

		for( int i = 0; i < cantidadTags; i++ ) flagger[i] = false;
		// Entry 2 is marked as seen before parsing starts. Tag n sets entry n + 1 and "PE" sets
		// entry 0.
		flagger[2] = true;

		try {
			// Each field is a two-character tag, a two-digit length and that many characters of
			// value. For example, "PE04ACME0006CENTRO" gives company name "ACME", then tag 00 with
			// value "CENTRO", ending at position 18, the string length. The loop also stops once
			// the three error counters together reach 5.
			while (flagSi && contInfoErr + contSuper + contCampoRequerido < errorLimiteSuper) {
				if( empleo.substring( curPos, curPos + 2 ).compareTo( "PE" ) == 0 ) {
					tmpSize = new Integer( empleo.substring( curPos + 2, curPos + 4 ) );
					flagger[0] = true;
					if( tmpSize < 0 || tmpSize > 40 ) {
						errorVO.setInfoErronea( "PE" + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
						superArrayVO.setError(true);
						contInfoErr++;
					} else {
						String aux = empleo.substring( curPos + 4, curPos + 4 + tmpSize );
						solicitudVO.setNombreEmpresa( aux );
						// The last valid field is recorded only while no error has been flagged on
						// the whole array. An error from an earlier section also stops these
						// updates.
						if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( tmpSize ) );
						if (aux.compareTo("NO PROPORCIONADO") != 0) bandEmpresa = true;
					}
				}else {
					curTag = new Integer( empleo.substring( curPos, curPos + 2 ) );
					tmpSize = new Integer( empleo.substring( curPos + 2, curPos + 4 ) );
					String aux = empleo.substring( curPos + 4, curPos + 4 + tmpSize );
					switch( curTag ) {
						case 0:		//Dirección
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setDireccionEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 1:		//Dirección: 2
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								// This is appended to the existing address with a space, so tag 00
								// is expected before tag 01.
								solicitudVO.setDireccionEmp( solicitudVO.getDireccionEmp() + " " + aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 2:		//Colonia
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setColoniaEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 3:		//Delegación
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setDelegMunicEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 4:		//Ciudad
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCiudadEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 5:		//Estado
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 4 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								szEstado = mapper.mapper( "Edo", aux, false);
								solicitudVO.setEstadoEmp( szEstado );
								// From here the variable holds the raw state segment, so the
								// postal-code error message can quote it.
								szEstado = "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + aux;
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 6:		//CP: 5
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 5 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else if( szEstado != null) {
								if( analizeCodigoPostal( aux, solicitudVO.getEstadoEmp()) == false ) {
									errorVO.setValorErroneo( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "El codigo postal no pertenece al Estado" + szEstado, contSuper );
									superArrayVO.setError(true);
									contSuper++;
								} else	{
									solicitudVO.setCodigoEmp( aux );
									if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
								}
							}
							break;
						case 7:		//Notelefono
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 11 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumTelefonoEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 8:		//NoExtension
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumExtensionEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 9:		//NoFax
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 11 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumFaxEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 10:	//Puesto
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 30 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setPuesto(aux);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 11:	//FechaContratacion
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaContratacion(fecha);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 12:	//CodirgoUnidadMonetaria: 2
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 2 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setCveUnidadMonetaria( mapper.mapper( "Nac", aux, false ) );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 13:	//Sueldo: 9
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 9 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setSueldo(new Integer( aux ).intValue() );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 14:	//FormaSalario: 1
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 1 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCveSalarioBase( mapper.mapper( "FPago", aux, false ) );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 15:	//CveEmpleado
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 15 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCveEmpleado( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 16:	//FechaUltDia
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaUltDia(fecha);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 17:	//FechaRegistro
							// Tags 17 to 19 exist only in responses. They require an exact length,
							// set the last valid field regardless of earlier errors, and never set
							// an entry in flagger.
							if( isRespuesta ) {
								if( tmpSize == 8 ) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaRegistroEmp(fecha);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
								} else {
									errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
									superArrayVO.setError(true);
									contInfoErr++;
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
						case 18:	//FechaVerificado
							if( isRespuesta ){
								if( tmpSize == 8 ) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaVerifEmp(fecha);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
								} else {
									errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
									superArrayVO.setError(true);
									contInfoErr++;
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
						case 19:	//Modalidad
							if( isRespuesta ) {
								// In a response, any other length for this tag is skipped without
								// recording an error.
								if( tmpSize == 1 ) {
									solicitudVO.setModoVerificacion(aux);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
					}
				}
				// Unknown tags and rejected fields are still skipped by their declared length. If
				// the last length overshoots the string, the next substring throws and the catch
				// block records the error.
				curPos += 4 + tmpSize;
				if( curPos == empleo.length() ) flagSi = false;
			}

			// Entry 13 means tag 12 (currency) appeared. Salary (tag 13, entry 14) and salary form
			// (tag 14, entry 15) are then required.
			if( flagger[13] == true ) {
				if( flagger[14] == false && contCampoRequerido < errorLimiteSuper ) {
					errorVO.setCampoRequerido("PE13", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
				if( flagger[15] == false && contCampoRequerido < errorLimiteSuper ) {
					errorVO.setCampoRequerido("PE14", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
			}
			else {
				// Without currency, a phone number (tag 07, entry 8) requires a company name other
				// than "NO PROPORCIONADO".
				if( flagger[8] == true && bandEmpresa == false){
					errorVO.setCampoRequerido("PE", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
			}
		} catch( Exception e ) {
			logger.error(new Date().toString() + "ConvertidorFormatos::desentramaEmpleo::e::" + e.toString() );
			errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no valido", contInfoErr);
			superArrayVO.setError(true);
			contInfoErr++;
			errorVO.setInfoErroneaCount(contInfoErr);
			errorVO.setValorErroneoCount(contSuper);
			errorVO.setCampoRequeridoCount(contCampoRequerido);
		}

		// This runs even after an exception, so the section is always marked as processed. The
		// employment counter becomes one past this record's position.
		solicitudVO.setDatosEmpleo(true);
		errorVO.setInfoErroneaCount(contInfoErr);
		errorVO.setValorErroneoCount(contSuper);
		errorVO.setCampoRequeridoCount(contCampoRequerido);
		superArrayVO.setContadorEmpleo(posicion + 1);
		superArrayVO.setSolicitudVO(solicitudVO, posicion);
		return superArrayVO;
	}

}
