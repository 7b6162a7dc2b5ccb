package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the fixed-tag response segments (IQ, RS, HI/HR, CR). Each field is a two-character tag, a
 * length and the value, and fields are omitted rather than written with an invalid width.
 */
public class ConvertidorFormatosHD {

	private Mapeador mapper;
	/**
	 * The logger is looked up by this literal name, not by the class object.
	 */
	private static Logger logger =
		Logger.getLogger("formatos.ConvertidorFormatos.class");

	// Respuesta Consulta Efectuada
	private StringBuffer
		respuestaCEfectuada(ConsultaEfectuadaVO consultaEfectuadaVO)
		throws Exception {

		String temporal = null;

		StringBuffer sb = new StringBuffer();

		try {
			// The whole IQ segment depends on the registration date. Without it, an empty buffer
			// is returned even when other fields are set.
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				// Segmento IQ
				sb.append("IQ");
				// Field tags and their lengths are fixed two-digit pairs. "08" here announces the
				// eight characters produced by formatoFecha.
				sb.append("08").append(this.formatoFecha(consultaEfectuadaVO.getFechaRegistro()));
				sb.append("0004");
				sb.append("0000");

				if (consultaEfectuadaVO.getClaveOtorgante() != null)
					sb.append("01100000000000");

				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					if (consultaEfectuadaVO.getNombreOtorgante().length() > 0 &&
						consultaEfectuadaVO.getNombreOtorgante().length() <= 16) {
						sb.append("02").append(this.colocaDos(consultaEfectuadaVO.getNombreOtorgante().length()));
						sb.append(consultaEfectuadaVO.getNombreOtorgante());
					} else {
						if (consultaEfectuadaVO.getNombreOtorgante().length() > 16) {
							// Names longer than 16 characters are cut to their first 16, with the
							// length fixed at 16. An empty name emits nothing.
							sb.append("0216").append(consultaEfectuadaVO.getNombreOtorgante().substring(0, 16));
						}
					}
				}

				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("03").append(this.colocaDos(consultaEfectuadaVO.getNumTelOtorgante().length()));
					sb.append(consultaEfectuadaVO.getNumTelOtorgante());
				}

				if (consultaEfectuadaVO.getCveContrato() != null) {
					temporal =
							mapper.mapper("TCont", consultaEfectuadaVO.getCveContrato(),
								true);
					// A mapping that comes back as the text "NULL", in any case, is treated like
					// no mapping and omits field 04.
					if (temporal != null && !temporal.toUpperCase().equals("NULL")) {
						sb.append("0402");
						sb.append(temporal);
					}
				}

				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append("0502");
					sb.append(mapper.mapper("Nac",
							consultaEfectuadaVO.getClaveUnidadMonetaria(), true));
				}

				sb.append("0609");
				// The amount is left-padded with zeros to the 9 digits declared by "0609", so
				// "1500" becomes "000001500". A value longer than 9 characters gets no padding and
				// is appended whole. A null amount throws, and the exception is logged and
				// rethrown.
				for (int i = consultaEfectuadaVO.getImporteContrato().length(); i < 9;
						i++)
					sb.append("0");
				sb.append(consultaEfectuadaVO.getImporteContrato());


				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append("07").append(this.colocaDos(consultaEfectuadaVO.getCveTipoResp().toString().length()));
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}

				if (consultaEfectuadaVO.getConsNuevo() != null) {
					sb.append("0801");
					sb.append(consultaEfectuadaVO.getConsNuevo());
				}

				//relleno
				sb.append("0925");
				sb.append("0000000000000000000000000");
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaCEfectuada::e::" + e.toString());
		    // Unlike the other builders, this one rethrows after logging, so a failure reaches the
		    // caller instead of yielding an empty buffer.
		    throw e;
		}

		return sb;
	}

	// Respuesta Consulta Resumen
	private StringBuffer
		respuestaResumenReporte(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			if (resumenVO.getFechaIngreso() != null) {
				aux = this.formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			}

			// Each counter is emitted only when it fits its declared two-digit width. A negative
			// value, or one above 99, drops the field instead of writing a wrong width. The same
			// rule holds below with 9999 for the four-digit fields.
			if (resumenVO.getNMOP7act() >= 0 && resumenVO.getNMOP7act() <= 99) {
				sb.append("0002").append(this.colocaDos(resumenVO.getNMOP7act()));
			}

			if (resumenVO.getNMOP6act() >= 0 && resumenVO.getNMOP6act() <= 99) {
				sb.append("0102").append(this.colocaDos(resumenVO.getNMOP6act()));
			}

			if (resumenVO.getNMOP5act() >= 0 && resumenVO.getNMOP5act() <= 99) {
				sb.append("0202").append(this.colocaDos(resumenVO.getNMOP5act()));
			}

			if (resumenVO.getNMOP4act() >= 0 && resumenVO.getNMOP4act() <= 99) {
				sb.append("0302").append(this.colocaDos(resumenVO.getNMOP4act()));
			}


			if (resumenVO.getNMOP3act() >= 0 && resumenVO.getNMOP3act() <= 99) {
				sb.append("0402").append(this.colocaDos(resumenVO.getNMOP3act()));
			}

			if (resumenVO.getNMOP2act() >= 0 && resumenVO.getNMOP2act() <= 99) {
				sb.append("0502").append(this.colocaDos(resumenVO.getNMOP2act()));
			}

			if (resumenVO.getNMOP1act() >= 0 && resumenVO.getNMOP1act() <= 99) {
				sb.append("0602").append(this.colocaDos(resumenVO.getNMOP1act()));
			}

			if (resumenVO.getNMOP0act() >= 0 && resumenVO.getNMOP0act() <= 99) {
				sb.append("0702").append(this.colocaDos(resumenVO.getNMOP0act()));
			}

			if (resumenVO.getNMOPURact() >= 0 && resumenVO.getNMOPURact() <= 99) {
				sb.append("0802").append(this.colocaDos(resumenVO.getNMOPURact()));
			}

			//numero cuentas
			if (resumenVO.getNCuentas() >= 0 && resumenVO.getNCuentas() <= 9999) {
				sb.append("0904").append(this.colocaCuatro(resumenVO.getNCuentas()));
			}
			//numero cuentas PFH
			if (resumenVO.getNCuentasPFH() >= 0 &&
				resumenVO.getNCuentasPFH() <= 9999) {
				sb.append("1004").append(this.colocaCuatro(resumenVO.getNCuentasPFH()));
			}
			//numero cuentas RA
			if (resumenVO.getNCuentasRA() >= 0 &&
				resumenVO.getNCuentasRA() <= 9999) {
				sb.append("1104").append(this.colocaCuatro(resumenVO.getNCuentasRA()));
			}
			//numero cuentas cerradas
			if (resumenVO.getNCuentasC() >= 0 && resumenVO.getNCuentasC() <= 9999) {
				sb.append("1204").append(this.colocaCuatro(resumenVO.getNCuentasC()));
			}
			//numero cuentas NA
			if (resumenVO.getNCuentasNA() >= 0 &&
				resumenVO.getNCuentasNA() <= 9999) {
				sb.append("1304").append(this.colocaCuatro(resumenVO.getNCuentasNA()));
			}
			//numero de cuentas CHN
			if (resumenVO.getNCuentasCHN() >= 0 &&
				resumenVO.getNCuentasCHN() <= 9999) {
				sb.append("1404").append(this.colocaCuatro(resumenVO.getNCuentasCHN()));
			}
			//numero de cuentas disputadas
			if (resumenVO.getNCuentasD() >= 0 &&
				resumenVO.getNCuentasD() <= 99) {
				sb.append("1502").append(this.colocaDos(resumenVO.getNCuentasD()));
			}
			//numero de solicitudes ultimos 6 meses
			if (resumenVO.getNSolicitudesU6M() >= 0 &&
				resumenVO.getNSolicitudesU6M() <= 99) {
				sb.append("1602").append(this.colocaDos(resumenVO.getNSolicitudesU6M()));
			}
			//identificador de nueva direccion
			if (resumenVO.getIdNuevaDireccionU60D().length() == 1) {
				sb.append("1701").append(resumenVO.getIdNuevaDireccionU60D());
			}
			//mensaje de alerta
			if (resumenVO.getMensajeAlerta().length() == 5) {
				sb.append("1805").append(resumenVO.getMensajeAlerta());
			}
			//existencia de declaraciones de consumidor
			if (resumenVO.getIdExisDeclaraciones().length() == 1) {
				sb.append("1901").append(resumenVO.getIdExisDeclaraciones());
			}
			//codigo del pais
			sb.append("2002MX");
			//total del credito maximo
			if (resumenVO.getTCreditoMaximo() >= 0 &&
				resumenVO.getTCreditoMaximo() <= 999999999) {
				// Totals are variable length. The tag is followed by the digit count of the value,
				// written through colocaDos, then the digits, so 12345 gives "21", the count 5 and
				// "12345". Negative totals omit the field.
				sb.append("21").append(this.colocaDos(String.valueOf(resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}
			//total del limite de credito para cuentas revolventes y abiertas
			if (resumenVO.getTLimiteCreditoCRyA() >= 0 &&
				resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(this.colocaDos(String.valueOf(resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}
			//total de saldos actuales de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosActualesCRyA() >= 0 &&
				resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}
			//total de saldos vencidos de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosVencidosCRyA() >= 0 &&
				resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}
			//total de pagos a cuentas revolventes y abiertas
			if (resumenVO.getTPagosCRyA() >= 0 &&
				resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(this.colocaDos(String.valueOf(resumenVO.getTPagosCRyA()).length()));
				sb.append(resumenVO.getTPagosCRyA());
			}
			//porcentaje del limite de credito usado de cuentas abiertas y revolventes
			if (resumenVO.getPLimiteCreditoUsado() >= 0 &&
				resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(this.colocaDos(String.valueOf(resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}
			//total de creditos maximos pf y h
			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0 &&
				resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(this.colocaDos(String.valueOf(resumenVO.getTCreditosMaximosCuentasPFyH()).length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}
			//saldos actuales pf y h 28
			if (resumenVO.getTSaldosActualesCPFyH() >= 0 &&
				resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}
			//total de saldos vencidos pf y h 29
			if (resumenVO.getTSaldosVencidosCPFyH() >= 0 &&
				resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}
			//total de pagos pf y h
			if (resumenVO.getITotalPagosCPFyH() >= 0 &&
				resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(this.colocaDos(String.valueOf(resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}
			if (resumenVO.getNMOP96() >= 0 && resumenVO.getNMOP96() <= 99) {
				sb.append("3102").append(this.colocaDos(resumenVO.getNMOP96()));
			}
			if (resumenVO.getNMOP97() >= 0 && resumenVO.getNMOP97() <= 99) {
				sb.append("3202").append(this.colocaDos(resumenVO.getNMOP97()));
			}
			if (resumenVO.getNMOP99() >= 0 && resumenVO.getNMOP99() <= 99) {
				sb.append("3302").append(this.colocaDos(resumenVO.getNMOP99()));
			}
			if (resumenVO.getFechaApAntigua() != null) {
				aux = this.formatoFecha(resumenVO.getFechaApAntigua()).toString();
				sb.append("3408").append(aux);
			}
			if (resumenVO.getFechaApReciente() != null) {
				aux = this.formatoFecha(resumenVO.getFechaApReciente()).toString();
				sb.append("3508").append(aux);
			}
			if (resumenVO.getNtSolicitudes() >= 0 &&
				resumenVO.getNtSolicitudes() <= 99) {
				// Unlike the fixed-width counters above, these two-digit-range counts use the
				// variable-length form, with the count's own digit count as the length.
				sb.append("36").append(this.colocaDos(String.valueOf(resumenVO.getNtSolicitudes()).length()));
				sb.append(resumenVO.getNtSolicitudes());
			}
			//fecha de la solicitud mas reciente 37
			if (resumenVO.getFechaRecienteSolRep() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
				sb.append("3708").append(aux);
			}
			//numero de cuentas en despacho de cobranza 38
			if (resumenVO.getNtCuentasDespCobranza() >= 0 &&
				resumenVO.getNtCuentasDespCobranza() <= 99) {
				sb.append("38").append(this.colocaDos(String.valueOf(resumenVO.getNtCuentasDespCobranza()).length()));
				sb.append(resumenVO.getNtCuentasDespCobranza());
			}
			//fecha de apertura mas reciente de despacho de cobranza
			if (resumenVO.getFechaAbrirDespacho() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
				sb.append("3908").append(aux);
			}
			//numero solicitudes en despacho de cobranza
			if (resumenVO.getNSoLDespacho() >= 0 &&
				resumenVO.getNSoLDespacho() <= 99) {
				sb.append("40").append(this.colocaDos(String.valueOf(resumenVO.getNSoLDespacho()).length()));
				sb.append(resumenVO.getNSoLDespacho());
			}
			//fecha de la solicitud mas reciente de despacho de cobranza
			if (resumenVO.getFechaSoLDespacho() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
				sb.append("4108").append(aux);
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaResumenReporte::e::" + e.toString());
			// Any exception discards the partly built segment, so the caller gets an empty buffer
			// rather than a truncated one. A null string getter, such as the address flag, ends
			// here.
			sb = new StringBuffer();
		}

		return sb;
	}


	private StringBuffer
		respuestaResumenReporte2(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// Every field of this shorter summary sits inside the date check, so without
			// FechaIngreso the result is always empty. The first summary method still emits the
			// counters in that case.
			if (resumenVO.getFechaIngreso() != null) {
				aux = this.formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			//codigo del pais
			sb.append("2002MX");
			//total del credito maximo
			if (resumenVO.getTCreditoMaximo() >= 0 &&
				resumenVO.getTCreditoMaximo() <= 999999999) {
				sb.append("21").append(this.colocaDos(String.valueOf(resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}
			//total del limite de credito para cuentas revolventes y abiertas
			if (resumenVO.getTLimiteCreditoCRyA() >= 0 &&
				resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(this.colocaDos(String.valueOf(resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}
			//total de saldos actuales de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosActualesCRyA() >= 0 &&
				resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}
			//total de saldos vencidos de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosVencidosCRyA() >= 0 &&
				resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}
			//total de pagos a cuentas revolventes y abiertas
			if (resumenVO.getTPagosCRyA() >= 0 &&
				resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(this.colocaDos(String.valueOf(resumenVO.getTPagosCRyA()).length()));
				sb.append(resumenVO.getTPagosCRyA());
			}
			//porcentaje del limite de credito usado de cuentas abiertas y revolventes
			if (resumenVO.getPLimiteCreditoUsado() >= 0 &&
				resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(this.colocaDos(String.valueOf(resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}
			//total de creditos maximos pf y h
			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0 &&
				resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(this.colocaDos(String.valueOf(resumenVO.getTCreditosMaximosCuentasPFyH()).length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}
			//saldos actuales pf y h 28
			if (resumenVO.getTSaldosActualesCPFyH() >= 0 &&
				resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}
			//total de saldos vencidos pf y h 29
			if (resumenVO.getTSaldosVencidosCPFyH() >= 0 &&
				resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}
			//total de pagos pf y h
			if (resumenVO.getITotalPagosCPFyH() >= 0 &&
				resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(this.colocaDos(String.valueOf(resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaResumenReporte2::e::" + e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}


	private StringBuffer
		respuestaHawkAlert(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();

		try
		{
			// Only the exact label "inquiry" gives an HI segment. Anything else gives HR, and a
			// null label throws before anything is appended.
			if (resumenVO.getTipoEtiqueta().equals("inquiry")) {
				sb.append("HI");
			} else {
				sb.append("HR");
			}
			if (resumenVO.getFechaReporte() !=null) {
				sb.append("08").append(this.formatoFecha(resumenVO.getFechaReporte()));
			}
			// Each alert field is emitted only when it is non-empty and within its length limit.
			if (resumenVO.getCodigoMensaje() !=null && resumenVO.getCodigoMensaje().length()>0 && resumenVO.getCodigoMensaje().length()<=999) {
				sb.append("00").append(this.colocaDos(resumenVO.getCodigoMensaje().length())).append(resumenVO.getCodigoMensaje());
			}
			if (resumenVO.getNombreClave() !=null && resumenVO.getNombreClave().length()>0 && resumenVO.getNombreClave().length()<=16) {
				sb.append("01").append(this.colocaDos(resumenVO.getNombreClave().length())).append(resumenVO.getNombreClave());
			}
			if (resumenVO.getDescripcion() !=null && resumenVO.getDescripcion().length()>0 && resumenVO.getDescripcion().length()<=48) {
				sb.append("01").append(this.colocaDos(resumenVO.getDescripcion().length())).append(resumenVO.getDescripcion());
			}
		} catch(Exception e) {
			logger.error( new java.util.Date().toString() +"ConvertidorFormatosHD::respuestaHawkAlert::e::"+ e.toString() );
			new StringBuffer();
		}

		return sb;
	}

	// Respuesta Declaraciones del Consumidor
	private StringBuffer
		respuestaDeclaracionesConsumidor(ResumenVO resumenVO) {

		StringBuffer aux;

		StringBuffer sb = new StringBuffer();

		int k = 0;

		try {
			if (resumenVO.getDeclaracion() != null) {
				aux = new StringBuffer(String.valueOf(resumenVO.getDeclaracion().length()));
				// Pads the declaration's character count to four digits: a 37-character text gives
				// "0037". A text of 10000 or more characters makes k negative, so the loop adds
				// nothing and the count takes five digits.
				k = 4 - aux.length();
				sb.append("CR04");
				// longitud de la declaracion rellenada a cuatro digitos
				for (int i=0; i<k; i++) {
					sb.append("0");
				}

				sb.append(aux);
				// The order is "CR04", the padded length, "0000", then the text itself. An empty
				// declaration still emits the segment, with length "0000".
				sb.append("0000").append(resumenVO.getDeclaracion());
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaDeclaracionesConsumidor::e::" + e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}
}
