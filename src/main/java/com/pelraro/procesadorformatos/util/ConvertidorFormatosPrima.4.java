package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the tagged text segments of a report from a ResumenVO. Each field is written as a
 * two-digit field id, a length and then the value. Any field that is absent or out of range is
 * left out rather than padded.
 */
public class ConvertidorFormatosPrima {

	/**
	 * The logger name is a fixed string, so renaming the class does not change it.
	 */
	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatosPrima.class");

	/**
	 * Writes the full summary segment. It opens with RS and the entry date, then fields 00 to 41
	 * in ascending id order.
	 */
	private StringBuffer respuestaResumenReporte(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			if (resumenVO.getFechaIngreso() != null) {

				// The tag fixes this value's length at 08, so the text from formatoFecha must be
				// exactly that long.
				aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			}

			// A two-digit counter is written only when it is between 0 and 99. A negative or wider
			// value drops the field instead of breaking the fixed width.
			if (resumenVO.getNMOP7act() >= 0 && resumenVO.getNMOP7act() <= 99) {
				sb.append("0002").append(colocaDos(resumenVO.getNMOP7act()));
			}
			if (resumenVO.getNMOP6act() >= 0 && resumenVO.getNMOP6act() <= 99) {
				sb.append("0102").append(colocaDos(resumenVO.getNMOP6act()));
			}
			if (resumenVO.getNMOP5act() >= 0 && resumenVO.getNMOP5act() <= 99) {
				sb.append("0202").append(colocaDos(resumenVO.getNMOP5act()));
			}
			if (resumenVO.getNMOP4act() >= 0 && resumenVO.getNMOP4act() <= 99) {
				sb.append("0302").append(colocaDos(resumenVO.getNMOP4act()));
			}
			if (resumenVO.getNMOP3act() >= 0 && resumenVO.getNMOP3act() <= 99) {
				sb.append("0402").append(colocaDos(resumenVO.getNMOP3act()));
			}
			if (resumenVO.getNMOP2act() >= 0 && resumenVO.getNMOP2act() <= 99) {
				sb.append("0502").append(colocaDos(resumenVO.getNMOP2act()));
			}
			if (resumenVO.getNMOP1act() >= 0 && resumenVO.getNMOP1act() <= 99) {
				sb.append("0602").append(colocaDos(resumenVO.getNMOP1act()));
			}
			if (resumenVO.getNMOP0act() >= 0 && resumenVO.getNMOP0act() <= 99) {
				sb.append("0702").append(colocaDos(resumenVO.getNMOP0act()));
			}
			if (resumenVO.getNMOPURact() >= 0 && resumenVO.getNMOPURact() <= 99) {
				sb.append("0802").append(colocaDos(resumenVO.getNMOPURact()));
			}

			// Account counts use a four-digit width, so the accepted range is 0 to 9999.
			if (resumenVO.getNCuentas() >= 0 && resumenVO.getNCuentas() <= 9999) {
				sb.append("0904").append(colocaCuatro(resumenVO.getNCuentas()));
			}

			if (resumenVO.getNCuentasPFH() >= 0
					&& resumenVO.getNCuentasPFH() <= 9999) {
				sb.append("1004").append(
						colocaCuatro(resumenVO.getNCuentasPFH()));
			}
			if (resumenVO.getNCuentasRA() >= 0
					&& resumenVO.getNCuentasRA() <= 9999) {
				sb.append("1104").append(
						colocaCuatro(resumenVO.getNCuentasRA()));
			}
			if (resumenVO.getNCuentasC() >= 0
					&& resumenVO.getNCuentasC() <= 9999) {
				sb.append("1204").append(colocaCuatro(resumenVO.getNCuentasC()));
			}
			if (resumenVO.getNCuentasNA() >= 0
					&& resumenVO.getNCuentasNA() <= 9999) {
				sb.append("1304").append(
						colocaCuatro(resumenVO.getNCuentasNA()));
			}
			if (resumenVO.getNCuentasCHN() >= 0
					&& resumenVO.getNCuentasCHN() <= 9999) {
				sb.append("1404").append(
						colocaCuatro(resumenVO.getNCuentasCHN()));
			}
			// Fields 15 and 16 go back to the two-digit width and range.
			if (resumenVO.getNCuentasD() >= 0 && resumenVO.getNCuentasD() <= 99) {
				sb.append("1502").append(colocaDos(resumenVO.getNCuentasD()));
			}
			if (resumenVO.getNSolicitudesU6M() >= 0
					&& resumenVO.getNSolicitudesU6M() <= 99) {
				sb.append("1602").append(
						colocaDos(resumenVO.getNSolicitudesU6M()));
			}
			// A null here throws, and the catch then returns an empty segment, not a partial one.
			if (resumenVO.getIdNuevaDireccionU60D().length() == 1) {
				sb.append("1701").append(resumenVO.getIdNuevaDireccionU60D());
			}
			if (resumenVO.getMensajeAlerta().length() == 5) {
				sb.append("1805").append(resumenVO.getMensajeAlerta());
			}
			// A null value is sent as "1901N". A non-null value is written only when it is exactly
			// one character long.
			if (resumenVO.getIdExisDeclaraciones() != null) {
				if (resumenVO.getIdExisDeclaraciones().length() == 1) {
					sb.append("1901").append(
							resumenVO.getIdExisDeclaraciones());
				}
			} else {
				sb.append("1901N");
			}

			//20 RESUMEN
			sb.append("2002MX");
			// From field 21 on, amounts have variable length: the id, then the digit count, then
			// the digits. For example, 12345 gives a length of 5. The 999999999 cap keeps the
			// count at most 9.
			if (resumenVO.getTCreditoMaximo() >= 0
					&& resumenVO.getTCreditoMaximo() <= 999999999) {
				sb.append("21").append(
						colocaDos(String.valueOf(
								resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}

			if (resumenVO.getTLimiteCreditoCRyA() >= 0
					&& resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(
						colocaDos(String.valueOf(
								resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}

			if (resumenVO.getTSaldosActualesCRyA() >= 0
					&& resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}

			if (resumenVO.getTSaldosVencidosCRyA() >= 0
					&& resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}

			if (resumenVO.getTPagosCRyA() >= 0
					&& resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(
						colocaDos(String.valueOf(resumenVO.getTPagosCRyA())
								.length()));
				sb.append(resumenVO.getTPagosCRyA());
			}

			// This value is capped at 999, so its length is 1 to 3.
			if (resumenVO.getPLimiteCreditoUsado() >= 0
					&& resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(
						colocaDos(String.valueOf(
								resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}

			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0
					&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(
						colocaDos(String.valueOf(
								resumenVO.getTCreditosMaximosCuentasPFyH())
								.length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}

			if (resumenVO.getTSaldosActualesCPFyH() >= 0
					&& resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}

			if (resumenVO.getTSaldosVencidosCPFyH() >= 0
					&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}

			if (resumenVO.getITotalPagosCPFyH() >= 0
					&& resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(
						colocaDos(String.valueOf(
								resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}

			// Fields 31 to 33 go back to the fixed two-digit form.
			if (resumenVO.getNMOP96() >= 0 && resumenVO.getNMOP96() <= 99) {
				sb.append("3102").append(colocaDos(resumenVO.getNMOP96()));
			}
			if (resumenVO.getNMOP97() >= 0 && resumenVO.getNMOP97() <= 99) {
				sb.append("3202").append(colocaDos(resumenVO.getNMOP97()));
			}
			if (resumenVO.getNMOP99() >= 0 && resumenVO.getNMOP99() <= 99) {
				sb.append("3302").append(colocaDos(resumenVO.getNMOP99()));
			}
			if (resumenVO.getFechaApAntigua() != null) {
				aux = formatoFecha(resumenVO.getFechaApAntigua()).toString();
				sb.append("3408").append(aux);
			}
			if (resumenVO.getFechaApReciente() != null) {
				aux = formatoFecha(resumenVO.getFechaApReciente()).toString();
				sb.append("3508").append(aux);
			}

			if (resumenVO.getNtSolicitudes() >= 0
					&& resumenVO.getNtSolicitudes() <= 99) {
				// The range check keeps this length at 1 or 2.
				sb.append("36").append(
						colocaDos(String.valueOf(resumenVO.getNtSolicitudes())
								.length()));
				sb.append(resumenVO.getNtSolicitudes());
			}

			if (resumenVO.getFechaRecienteSolRep() != null) {
				aux = formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
				sb.append("3708").append(aux);
			}

			if (resumenVO.getNtCuentasDespCobranza() >= 0
					&& resumenVO.getNtCuentasDespCobranza() <= 99) {
				sb.append("38").append(
						colocaDos(String.valueOf(
								resumenVO.getNtCuentasDespCobranza()).length()));
				sb.append(resumenVO.getNtCuentasDespCobranza());
			}

			if (resumenVO.getFechaAbrirDespacho() != null) {
				aux = formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
				sb.append("3908").append(aux);
			}

			if (resumenVO.getNSoLDespacho() >= 0
					&& resumenVO.getNSoLDespacho() <= 99) {
				sb.append("40").append(
						colocaDos(String.valueOf(resumenVO.getNSoLDespacho())
								.length()));
				sb.append(resumenVO.getNSoLDespacho());
			}

			if (resumenVO.getFechaSoLDespacho() != null) {
				aux = formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
				sb.append("4108").append(aux);
			}

		} catch (Exception e) {
			// Any failure drops everything built so far, so callers get either a complete segment
			// or an empty one.
			logger.error("respuestaResumenReporte:  " + new Date().toString());
			logger.error("ConvertidorFormatos::respuestaResumenReporte::e::" + e);
			e.printStackTrace();
			sb = new StringBuffer();
		}

		return sb;
	}

	/**
	 * Writes the shorter summary: the date header and amount fields 21 to 30. Without an entry
	 * date it returns an empty buffer, since every field is nested under that check.
	 */
	private StringBuffer respuestaResumenReporte2(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			
			if (resumenVO.getFechaIngreso() != null) {

				aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);

				//20 RESUMEN
				sb.append("2002MX");
				if (resumenVO.getTCreditoMaximo() >= 0
						&& resumenVO.getTCreditoMaximo() <= 999999999) {
					sb.append("21").append(
							colocaDos(String.valueOf(
									resumenVO.getTCreditoMaximo()).length()));
					sb.append(resumenVO.getTCreditoMaximo());
				}

				if (resumenVO.getTLimiteCreditoCRyA() >= 0
						&& resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
					sb.append("22").append(
							colocaDos(String.valueOf(
									resumenVO.getTLimiteCreditoCRyA()).length()));
					sb.append(resumenVO.getTLimiteCreditoCRyA());
				}

				if (resumenVO.getTSaldosActualesCRyA() >= 0
						&& resumenVO.getTSaldosActualesCRyA() <= 999999999) {
					sb.append("23").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosActualesCRyA()).length()));
					sb.append(resumenVO.getTSaldosActualesCRyA());
				}

				if (resumenVO.getTSaldosVencidosCRyA() >= 0
						&& resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
					sb.append("24").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosVencidosCRyA()).length()));
					sb.append(resumenVO.getTSaldosVencidosCRyA());
				}

				if (resumenVO.getTPagosCRyA() >= 0
						&& resumenVO.getTPagosCRyA() <= 999999999) {
					sb.append("25").append(
							colocaDos(String.valueOf(resumenVO.getTPagosCRyA())
									.length()));
					sb.append(resumenVO.getTPagosCRyA());
				}

				if (resumenVO.getPLimiteCreditoUsado() >= 0
						&& resumenVO.getPLimiteCreditoUsado() <= 999) {
					sb.append("26").append(
							colocaDos(String.valueOf(
									resumenVO.getPLimiteCreditoUsado()).length()));
					sb.append(resumenVO.getPLimiteCreditoUsado());
				}

				if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0
						&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
					sb.append("27").append(
							colocaDos(String.valueOf(
									resumenVO.getTCreditosMaximosCuentasPFyH())
									.length()));
					sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
				}

				if (resumenVO.getTSaldosActualesCPFyH() >= 0
						&& resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
					sb.append("28").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosActualesCPFyH()).length()));
					sb.append(resumenVO.getTSaldosActualesCPFyH());
				}

				if (resumenVO.getTSaldosVencidosCPFyH() >= 0
						&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
					sb.append("29").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosVencidosCPFyH()).length()));
					sb.append(resumenVO.getTSaldosVencidosCPFyH());
				}

				if (resumenVO.getITotalPagosCPFyH() >= 0
						&& resumenVO.getITotalPagosCPFyH() <= 999999999) {
					sb.append("30").append(
							colocaDos(String.valueOf(
									resumenVO.getITotalPagosCPFyH()).length()));
					sb.append(resumenVO.getITotalPagosCPFyH());
				}
			}

		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaResumenReporte2::e::"
					+ e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}

	/**
	 * Writes one alert segment. Its header is HI when the label type is exactly "inquiry"
	 * (case-sensitive) and HR for any other value.
	 */
	private StringBuffer respuestaHawkAlert(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		try {
			// A null label type throws here.
			if (resumenVO.getTipoEtiqueta().equals("inquiry")) {
				sb.append("HI");
			} else {
				sb.append("HR");
			}
			// The date follows the header directly with length 08 and no field id.
			if (resumenVO.getFechaReporte() != null) {
				sb.append("08").append(
						formatoFecha(resumenVO.getFechaReporte()));
			}
			if (resumenVO.getCodigoMensaje() != null
					&& resumenVO.getCodigoMensaje().length() > 0
					&& resumenVO.getCodigoMensaje().length() <= 999) {
				sb.append("00").append(
						colocaDos(resumenVO.getCodigoMensaje().length()))
						.append(resumenVO.getCodigoMensaje());
			}
			// Each text field is written only when it is non-empty and within its limit: 16
			// characters here, 48 for the description. Otherwise it is omitted.
			if (resumenVO.getNombreClave() != null
					&& resumenVO.getNombreClave().length() > 0
					&& resumenVO.getNombreClave().length() <= 16) {
				sb.append("01").append(
						colocaDos(resumenVO.getNombreClave().length())).append(
						resumenVO.getNombreClave());
			}
			if (resumenVO.getDescripcion() != null
					&& resumenVO.getDescripcion().length() > 0
					&& resumenVO.getDescripcion().length() <= 48) {
				sb.append("02").append(
						colocaDos(resumenVO.getDescripcion().length())).append(
						resumenVO.getDescripcion());
			}

		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaHawkAlert::e::"
					+ e.toString());
			new StringBuffer();
		}
		return sb;
	}

	/**
	 * Writes a CR segment holding the declaration text. With a null declaration it returns an
	 * empty buffer.
	 */
	private StringBuffer respuestaDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		StringBuffer aux = null;
		try {
			if (resumenVO.getDeclaracion() != null) {

				aux = new StringBuffer(String
						.valueOf(resumenVO.getDeclaracion().length()));
				// the declaration length is left-padded with zeros to four digits
				int k = 4 - aux.length();
				sb.append("CR04");
				// For a 37-character declaration, k is 2 and the length is written as "0037". When
				// the length already has four or more digits, the loop does not run.
				for (int i = 0; i < k; i++) {
					sb.append("0");
				}
				sb.append(aux);
				// Four fixed zeros come between the padded length and the text.
				sb.append("0000").append(resumenVO.getDeclaracion());
			}
		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaDeclaracionesConsumidor::e::"
					+ e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}

}
