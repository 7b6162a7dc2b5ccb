package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;

import org.apache.log4j.Logger;

///////////////////////////////////////////////////////////////////////////////
// ConvertidorFormatosPrima
//
// Descripcion
// Clase encargada de integrar el request con el response y enviarlos en
// los formatos vigentes. Esta clase tiene definidos metodos privados para
// los mensajes de cada segmento.
//
///////////////////////////////////////////////////////////////////////////////
public class ConvertidorFormatosPrima { 
	private Mapeador mapper; 

	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatosPrima.class");

	private boolean bINTL12 = false;
	private int tipoProd = 0;

	///////////////////////////////////////////////////////////////////////////
	// armaEmpleo
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaEmpleo(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();

		StringBuffer patronEmpresa = null;

		try {
			// A currency key requires both salary and salary base. The thrown exception is caught
			// below, so invalid input yields an empty employment segment rather than an error.
			if (solicitudVO.getCveUnidadMonetaria() != null)
				if (solicitudVO.getSueldo() == null
						|| solicitudVO.getCveSalarioBase() == null)
					throw new Exception(
							"Si la clave de moneda para salario es proporcionada el salario y la base salarial de tiempo son obligatorios");

			
			// Null address and phone become empty strings so the length checks below cannot fail
			// on null.
			if(solicitudVO.getDireccionEmp() == null){
				solicitudVO.setDireccionEmp("");
			}

			if(solicitudVO.getNumTelefonoEmp() == null){
				solicitudVO.setNumTelefonoEmp("");
			}
			
			// The company name is worked out only when an address or phone is present. Otherwise
			// patronEmpresa stays null and "NO PROPORCIONADO" is sent.
			if ( solicitudVO.getDireccionEmp().length() > 0  
					|| solicitudVO.getNumTelefonoEmp().length() > 0){

				
				if (solicitudVO.getNombreEmpresa()!=null) {
				
					if (solicitudVO.getNombreEmpresa().length() <= 0) {
						patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					} 
					else if (solicitudVO.getNombreEmpresa().length() >= 40) {						
						// Company names are cut to 40 characters.
						patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa().substring(0, 40));
					}
					else {					
					patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa());
				}
				}else {
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
				}
			}
			
			if (solicitudVO.getDireccionEmp() == null	&& 
				solicitudVO.getColoniaEmp() == null && 
				solicitudVO.getDelegMunicEmp() == null && 
				solicitudVO.getCiudadEmp() == null && 
				solicitudVO.getEstadoEmp() == null 
					&& solicitudVO.getCodigoEmp() == null && 
				solicitudVO.getNumTelefonoEmp() == null && 
				solicitudVO.getPuesto() == null && 
				solicitudVO.getFechaContratacion() == null && 
				solicitudVO.getCveUnidadMonetaria() == null && 
				solicitudVO.getSueldo() == null && 
				solicitudVO.getCveSalarioBase() == null && 
				solicitudVO.getCveEmpleado() == null && 
				solicitudVO.getFechaUltDia() == null && 
				solicitudVO.getNombreEmpresa() == null) {
			
					return new StringBuffer();
			}
			
			
			sb.append("PE");
		
			// Nombre de la empresa
			if (patronEmpresa != null) 
			{
				if(patronEmpresa.length() > 0 && patronEmpresa.length() <= 40 )			
				{
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);			
				}
				else if(patronEmpresa.toString().trim().length() == 0 )
				{
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);					
				}
			} else 
			{
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);
			}
			
			// Direccion empresa (segmentos 00 y 01)
			if (solicitudVO.getDireccionEmp() != null	&& solicitudVO.getDireccionEmp().length() > 0) 
     	{
				String aux;
				// An address longer than 40 is split: the first 40 characters go under tag 00 and
				// the rest under tag 01. The rest is not shortened.
				if(solicitudVO.getDireccionEmp().length() > 40)
				{
					aux = solicitudVO.getDireccionEmp().substring(0,40);
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);

					aux = solicitudVO.getDireccionEmp().substring(40, solicitudVO.getDireccionEmp().length());
					sb.append("01").append(colocaDos(aux.length()));
					sb.append(aux);			
				}else 
				{
					aux = solicitudVO.getDireccionEmp();
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);
				}	

			}

			// Colonia del empresa (segmento 02)
			if (solicitudVO.getColoniaEmp() != null) {
				sb.append("02").append(colocaDos(solicitudVO.getColoniaEmp().length()));
				sb.append(solicitudVO.getColoniaEmp());
			}

			// Delegacion o Municipio de la empresa (segmento 03)
			if (solicitudVO.getDelegMunicEmp() != null) {
				sb.append("03").append(colocaDos(solicitudVO.getDelegMunicEmp().length()));
				sb.append(solicitudVO.getDelegMunicEmp());
			}

			// Ciudad de la empresa (segmento 04)
			if (solicitudVO.getCiudadEmp() != null) {
				sb.append("04").append(colocaDos(solicitudVO.getCiudadEmp().length()));
				sb.append(solicitudVO.getCiudadEmp());
			}

			// Estado de la empresa (segmento 05)
			if (solicitudVO.getEstadoEmp() != null) {
				// The state is translated through the "Edo" mapping. If the mapping gives null,
				// segment 05 is left out.
				String aux = mapper.mapper("Edo", solicitudVO.getEstadoEmp(), true);
			
				if (aux != null) {
					sb.append("05").append(colocaDos(aux.length()));
					sb.append(aux);
				} 
			}
			
			// Codigo postal de la empresa (segmento 06)
			if (solicitudVO.getCodigoEmp() != null) {
				// Tag 06 with length 05. A postal code that is not exactly five characters is
				// replaced by "00000".
				if (solicitudVO.getCodigoEmp().length() == 5) {
					sb.append("0605");
					sb.append(solicitudVO.getCodigoEmp());
				} 
				else {
					sb.append("060500000");
					
				}
			}

			// Numero Telefono en el Empleo (segmento 07)
			if (solicitudVO.getNumTelefonoEmp() != null && solicitudVO.getNumTelefonoEmp().length() > 0) {
				sb.append("07").append(colocaDos(solicitudVO.getNumTelefonoEmp().length()));				
				sb.append(solicitudVO.getNumTelefonoEmp());
			}
			
			// Numero Extension en el Empleo (segmento 08) 
			if (solicitudVO.getNumExtensionEmp() != null && solicitudVO.getNumExtensionEmp().length() > 0) {
				sb.append("08").append(colocaDos(solicitudVO.getNumExtensionEmp().length()));				
				sb.append(solicitudVO.getNumExtensionEmp());
			}

			// Numero de Fax en el Empleo (segmento 09) 
			if (solicitudVO.getNumFaxEmp() != null && solicitudVO.getNumFaxEmp().length() > 0) {
				sb.append("09").append(colocaDos(solicitudVO.getNumFaxEmp().length()));				
				sb.append(solicitudVO.getNumFaxEmp());
			}
			
			// Puesto que ocupa el consumidor en la empresa (segmento 10)
			if (solicitudVO.getPuesto() != null && solicitudVO.getPuesto().length() > 0) {
				sb.append("10").append(colocaDos(solicitudVO.getPuesto().length()));
				sb.append(solicitudVO.getPuesto());
			}

			// Fecha de contratacion (segmento 11)
			if (solicitudVO.getFechaContratacion() != null) {
				String aux = formatoFecha(solicitudVO.getFechaContratacion()).toString();
				sb.append("11").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// Clave de la unidad monetaria (segmento 12)
			if (solicitudVO.getCveUnidadMonetaria() != null) {
				// The currency key is translated through the "Nac" mapping. A null result leaves
				// out segment 12.
				String aux = mapper.mapper("Nac", solicitudVO.getCveUnidadMonetaria(), true);
			
				if (aux != null) {
					sb.append("12").append(colocaDos(aux.length()));
					sb.append(aux);
				} 
			}
			
			// Sueldo del consumidor (segmento 13);
			if (solicitudVO.getSueldo() != null) {
				// The length is taken from the salary's toString, which is the same text appended
				// on the next line.
				sb.append("13").append(colocaDos(solicitudVO.getSueldo().toString().length()));	
				sb.append(solicitudVO.getSueldo());
			}

			// Clave interna del otorgante para el trabajador (segmento 15);
			if (solicitudVO.getCveEmpleado() != null && solicitudVO.getCveEmpleado().length() > 0) {
				sb.append("15").append(colocaDos(solicitudVO.getCveEmpleado().length()));
				sb.append(solicitudVO.getCveEmpleado());
			}

			// Fecha de la ultima actividad laboral (segmento 16);
			if (solicitudVO.getFechaUltDia() != null) {
				String aux = formatoFecha(solicitudVO.getFechaUltDia()).toString();
				sb.append("16").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			return sb;
		} catch (Exception e) {
			// Every error in this method turns into an empty segment, so the caller sees no
			// exception.
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaEmpleo::e::" + e.toString());
			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaCuentas
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaCuentas(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();

		try {
			// With no account number, grantor name or grantor key, no PI segment is produced.
			if (cuentaVO.getNoCuenta() == null && cuentaVO.getNombreOtorgante() == null && cuentaVO.getClaveOtorgante() == null)
				return new StringBuffer();
			sb.append("PI");

			// Numero de Cuenta
			if (cuentaVO.getNoCuenta() != null && cuentaVO.getNoCuenta().trim().length() > 0) {
				// The account number follows "PI" directly as length plus value, with no numeric
				// tag. Blank values are skipped, but the length counts the untrimmed text.
				sb.append(colocaDos(cuentaVO.getNoCuenta().length()));
				sb.append(cuentaVO.getNoCuenta());
			}

			// Clave de otorgante (segmento 00)
			if (cuentaVO.getClaveOtorgante() != null && cuentaVO.getClaveOtorgante().trim().length() > 0) {
				sb.append("00").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
				sb.append(cuentaVO.getClaveOtorgante());
			}

			// Nombre corto del otorgante (segmento 01)
			if (cuentaVO.getNombreOtorgante() != null && cuentaVO.getNombreOtorgante().trim().length() > 0) {
				sb.append("01").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
				sb.append(cuentaVO.getNombreOtorgante());
			}

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaCuentas::e::"
					+ e.toString());

			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaAutenticacion
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaAutenticacion(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();

		try {
			// Authentication is all or nothing. All five fields null gives an empty segment, and
			// some missing throws, which the catch also turns into an empty segment.
			if (solicitudVO.getTipoSalida() == null
					&& solicitudVO.getRefOperador() == null
					&& solicitudVO.getCuentaConTDC() == null
					&& solicitudVO.getCreditoHipotecario() == null
					&& solicitudVO.getCreditoAutomotriz() == null)
				return new StringBuffer();

			if (solicitudVO.getTipoSalida() == null
					|| solicitudVO.getRefOperador() == null
					|| solicitudVO.getCuentaConTDC() == null
					|| solicitudVO.getCreditoHipotecario() == null
					|| solicitudVO.getCreditoAutomotriz() == null)
				throw new Exception("Todos los campos son obligatorios");

			// Tag AU, length 03, value "RCN".
			sb.append("AU03").append("RCN");
			
			// Tipo de salida (segmento 00)
			sb.append("00").append(
					colocaDos(solicitudVO.getTipoSalida().toString()
							.length()));
			sb.append(solicitudVO.getTipoSalida().toString());
			// Referencia del operador (segmento 01)
			sb.append("01")
					.append(colocaDos(solicitudVO.getRefOperador().length()));
			sb.append(solicitudVO.getRefOperador());

			// Cuenta con Tarjeta de Credito (segmento 02)
			sb.append("02").append(
					colocaDos(solicitudVO.getCuentaConTDC().length()));
			sb.append(solicitudVO.getCuentaConTDC());
			
			// Ultimos cuatro digitos de tarjeta de credito (segmento 04)
			if( solicitudVO.getCuentaConTDC().compareTo("V") == 0 ) {
				sb.append("04").append(
						colocaDos(solicitudVO.getCuatroDigitos().length()));
				sb.append(solicitudVO.getCuatroDigitos());
			}

			// Hipoteca (segmento 07)
			sb.append("07").append(
					colocaDos(solicitudVO.getCreditoHipotecario().length()));
			sb.append(solicitudVO.getCreditoHipotecario());

			// Linea de automotriz (segmento 11)
			sb.append("11").append(
					colocaDos(solicitudVO.getCreditoAutomotriz().length()));
			sb.append(solicitudVO.getCreditoAutomotriz());

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaAutenticacion::e::"
					+ e.toString());

			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaFin
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaFin(StringBuffer intl) {
		StringBuffer sb = new StringBuffer();
		sb.append("ES05");
		// The end segment counts the whole response including itself, and 15 is its own size:
		// "ES05" (4) + five digits (5) + "0002**" (6). For example, a 1234-character body gives
		// 1249, written as "01249".
		StringBuffer aux = new StringBuffer("" + (intl.length() + 15));
		// Left-pads the total to five digits. A total above 99999 makes k negative, so no zeros
		// are added and the field grows past five characters.
		int k = 5 - aux.length();
		for (int i = 0; i < k; i++)
			sb.append("0");
		sb.append(aux);
		sb.append("0002**");
		return sb;
	}

	public StringBuffer respuestaINTL(EncabezadoVO encabezadoVO,
			SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado,
			int iTipoProd) {

		this.tipoProd = iTipoProd;

		encabezadoVO = (EncabezadoVO) this.preparaObjeto(encabezadoVO);

		// Elements 0 to 3 are always read, so the array needs at least four entries. These loops
		// run outside the try, so an exception here reaches the caller instead of producing an
		// empty result.
		for (int i = 0; i < 4; i++)
			solicitudVO[i] = (SolicitudVO) this.preparaObjeto(solicitudVO[i]);

		// Each prepared object is written back into the caller's array, so the caller's arrays are
		// changed in place.
		for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++)
			cuentaVO[i] = (CuentaVO) this.preparaObjeto(cuentaVO[i]);

		for (int i = 0; consultaEfectuadaVO != null
				&& i < consultaEfectuadaVO.length; i++)
			consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) this
					.preparaObjeto(consultaEfectuadaVO[i]);

		resumenVO = (ResumenVO) this.preparaObjeto(resumenVO);

		try {
			StringBuffer sbINTL = new StringBuffer();

			// Encabezado
			sbINTL.append(this.respuestaEncabezado(encabezadoVO, encontrado));
			// Datos primarios
			sbINTL.append(this.respuestaNombre(solicitudVO[0]));
			// Direccion
			for (int i = 0; i < 3; i++) {
				// Stops at the first request without address data, so at most three addresses are
				// sent and a gap ends the list.
				if (!solicitudVO[i].getDatosDireccion())
					break;
				try {
					sbINTL.append(this.respuestaDireccion(solicitudVO[i]));
				} catch (Exception e) {
					ConvertidorFormatosPrima.logger
							.error(new Date().toString() +
							"ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::"
									+ e.toString());
					e.printStackTrace();
				}
			}

			// Empleo
			for (int i = 0; i < 2; i++) {
				// Same rule for employment: up to two entries, and the first one without
				// employment data stops the loop.
				if (!solicitudVO[i].getDatosEmpleo())
					break;
				try {
					sbINTL.append(this.respuestaEmpleo(solicitudVO[i]));
				} catch (Exception e) {
					ConvertidorFormatosPrima.logger.error(new Date().toString()
							+ "ConvertidorFormatos::respuestaINTL::respuestaEmpleo::e::"
							+ e.toString());
				}
			}

			// Cuentas
			if (encontrado && cuentaVO != null) {
				for (int i = 0; i < cuentaVO.length; i++) {
					try {
						sbINTL.append(this.respuestaCuenta(cuentaVO[i]));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger.error(new Date().toString()
								+ "ConvertidorFormatos::respuestaINTL::respuestaCuenta::e::"
								+ e.toString());
					}
				}
			}

			// Consultas Efectuadas
			if (consultaEfectuadaVO != null) {
				for (int k = 0; k < consultaEfectuadaVO.length; k++) {
					try {
						sbINTL.append(this
								.respuestaCEfectuada(consultaEfectuadaVO[k]));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaCEfectuada::e::"
										+ e.toString());
					}
				}
			}
			
			ConvertidorFormatosPrima.logger.error("*****************"+"Otorgante PRIMAAAAA::"+encabezadoVO.getNumeroOtorgante());
			
			// Resumen del reporte
			if ((encabezadoVO.getNumeroOtorgante().equals("000142")||encabezadoVO.getNumeroOtorgante().equals("000008")||encabezadoVO.getNumeroOtorgante().equals("000270")) && encontrado) {
			   sbINTL.append(this.respuestaResumenReporte(resumenVO));
			}

			// DECLARACIONES
				if (encontrado) {
					try {

						sbINTL.append(this
								.respuestaDeclaracionesConsumidor(resumenVO));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaDeclaracionesConsumidor::e::"
										+ e.toString());
					}
				}

			// SCORE
			if (resumenVO.getScores() != null && resumenVO.getScores().length > 0) {
				// respuestaScore is called once per score entry, and each call receives the whole
				// resumenVO.
				for (int k = 0; k < resumenVO.getScores().length; k++) {
					try {
						sbINTL.append(this.respuestaScore(resumenVO));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaScore::e::"
										+ e.toString());
					}
				}
			}

			// Fin
			sbINTL.append(this.respuestaFin(sbINTL, resumenVO));

			// Uppercasing happens after respuestaFin has measured the text, so the length in the
			// end segment is taken from the text before this conversion.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());

			return sbINTL;

		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaINTL::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}

	private StringBuffer respuestaEncabezado(EncabezadoVO encabezadoVO, boolean encontrado) throws Exception{
		StringBuffer sb = new StringBuffer();

		try {
			sb.append("INTL");
			// The flag is kept in a field for later segment builders and is overwritten on every
			// header.
			this.bINTL12 = encabezadoVO.getINTL12();

			if (this.bINTL12)
				sb.append("12");
			else
				sb.append("11");

			// Numero de Referencia del Otorgante (00)
			sb.append(encabezadoVO.getNumeroReferencia().trim());

			// Rellena la informacion de espacios
			// con respecto a la logitug numero de referencia

			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			// Pads the reference with spaces to 25 characters. A longer reference is appended
			// whole, which moves every later fixed-position field.
			for (int r = lenr; r < 25; r++)
				sb.append(" ");

			// Clave del pais o Buro al cual le estas preguntando
			if ("MX".length() == 2
					&& "0000".length() == 4) {
				sb.append("MX"
						+ "0000");
			} else {
				throw new Exception( "Longitud de la clave pais o identificador de buro no valida");
			}

			// Obtiene la clave de usuario
			if (encabezadoVO.getClaveUsuario() != null) {
				// The user key must be exactly 10 characters. Any other length, or null, is
				// replaced by 10 spaces so the header layout stays the same.
				if (encabezadoVO.getClaveUsuario().length() == 10)
					sb.append(encabezadoVO.getClaveUsuario());
				else
					sb.append("          ");
			} else {
				sb.append("          ");
			}

			// Indicador de archivo
			if (encontrado)
				sb.append("1");
			else
				sb.append("0");

			// Clave de retorno para consumidor secundario
			if (encabezadoVO.getClaveRetorno() != null) {
				// Only a one-character return key is valid. Any other length throws, which empties
				// the entire response.
				if (encabezadoVO.getClaveRetorno().length() == 1) {
					sb.append(encabezadoVO.getClaveRetorno());
				} else {
					throw new Exception(
							"Clave de retorno para el consumidor secundario no valida");
				}
			} else {
				sb.append("0");
			}
			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaEncabezado::e::"
					+ e.toString());
			throw e;
		}
	}

	private StringBuffer respuestaNombre(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// Nombre Castellano
			sb.append(this.armaNombre(solicitudVO));

			// Demografico (Fecha defuncion)
			if (solicitudVO.getFechaDefuncion() != null) {
				aux = this.formatoFecha(solicitudVO.getFechaDefuncion()).toString();
				// Tag 20 with a fixed length of 08, so the formatted date is expected to be eight
				// characters.
				sb.append("2008").append(aux);
			}

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaNombre::e::"
					+ e.toString());

			throw e;
		}

	}

}
