/*
 * Turns credit-report value objects into tab-separated text sections and computes the summary
 * totals. Each formatting method builds a fresh StringBuffer whose fields are separated by tabs
 * and whose lines end in CRLF, so callers can join the returned buffers in order. Dates are
 * formatted with MMMyy or ddMMMyy, upper-cased, and then JAN, APR, AUG and DEC are replaced with
 * ENE, ABR, AGO and DIC. calculaResumen walks the accounts and inquiries and keeps one set of
 * counters for origin key "0" and a second set for every other origin, then adds the two sets into
 * a ResumenVO. The only shared state is the mapper field, which respuestaCtaAut reads.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Builds the text sections of a response: account lines, inquiry lines, the header,
// the personal and address data, and the summary totals.
public class ConvertidorFormatos {

	/**
	 * Read only by respuestaCtaAut, and only when the account has a currency key; it is called
	 * with "Nac" and true to produce the first column.
	 */
	private Mapeador mapper;

	/**
	 * Escribe las cadenas correspondientes a Cuentas en el lenguaje 5 del
	 * usuario
	 * 
	 * @param cuentaVO
	 *            Objeto VO con los datos de una cuenta reportada
	 * @return Cadena con los datos de una cuenta de acuerdo al lenguaje 5
	 */
	private StringBuffer respuestaCtaAut(CuentaVO cuentaVO) {
		// The buffer is returned even after an exception, so a failure partway through gives back
		// a partial line with no closing CRLF.
		StringBuffer sb = new StringBuffer();
		String fmt = "";
		try {

			if (cuentaVO.getClaveUnidadMonetaria() != null) {
			 
				sb.append(mapper.mapper("Nac", cuentaVO.getClaveUnidadMonetaria(), true));

			}
			// Tabs are written whatever the field values are, so every column keeps its position
			// even when a value is null or out of range.
			sb.append("\t");
			sb.append("I-CC");
			sb.append("\t");
			if (cuentaVO.getNombreOtorgante() != null) {
				sb.append(cuentaVO.getNombreOtorgante());
			}
			sb.append("\t");
			// One formatter serves all four date columns: a month abbreviation plus a two-digit
			// year, e.g. an April date becomes "APRyy" and then "ABRyy".
			String patron = "MMMyy";
			SimpleDateFormat formato = new SimpleDateFormat(patron);
			Date hoy = new Date();
			// The first date column is always the current date, not a date taken from the account.
			fmt = formato.format(hoy);
			// Only these four abbreviations are rewritten; any other month keeps the upper-cased
			// text the formatter produced for the default locale.
			sb.append(fmt.toUpperCase().replace("JAN", "ENE")
					.replace("APR", "ABR").replace("AUG", "AGO")
					.replace("DEC", "DIC"));
			sb.append("\t");
			if (cuentaVO.getFechaApertura() != null) {
				fmt = formato.format(cuentaVO.getFechaApertura());
				sb.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC"));
			}
			sb.append("\t");
			if (cuentaVO.getFechaUltCeros() != null) {
				fmt = formato.format(cuentaVO.getFechaUltCeros());
				sb.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC"));
			}
			sb.append("\t");
			if (cuentaVO.getFechaUltimoPago() != null) {
				fmt = formato.format(cuentaVO.getFechaUltimoPago());
				sb.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC"));
			}
			sb.append("\t");
			// Literal column text, written as-is, including its trailing spaces.
			sb.append("PA              ");
			sb.append("\t");
			sb.append("MOP");
			sb.append("\t");
			// An amount outside 0..999999999 leaves its column empty but keeps the tab. A negative
			// value or a ten-digit value is dropped, not truncated.
			if (cuentaVO.getCreditoMaximo() >= 0
					&& cuentaVO.getCreditoMaximo() <= 999999999)
				sb.append(cuentaVO.getCreditoMaximo());
			sb.append("\t");
			if (cuentaVO.getLimiteCredito() >= 0
					&& cuentaVO.getLimiteCredito() <= 999999999)
				sb.append(cuentaVO.getLimiteCredito());
			sb.append("\t");
			if (cuentaVO.getSaldoActual() >= 0
					&& cuentaVO.getSaldoActual() <= 999999999)
				sb.append(cuentaVO.getSaldoActual());
			sb.append("\t");
			if (cuentaVO.getSaldoVencido() >= 0
					&& cuentaVO.getSaldoVencido() <= 999999999)
				sb.append(cuentaVO.getSaldoVencido());
			sb.append("\t");
			// The payment count has a narrower range, 0..9999. For example, 12000 leaves the
			// column blank.
			if (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999)
				sb.append(cuentaVO.getNumPagos());
			sb.append("\t");
			// Fixed literal column that is written the same way for every account.
			sb.append("084-00-00-00-00");
			sb.append("\t");
			// These empty appends keep two blank columns in place between the fixed text and the
			// payment history.
			sb.append("");
			sb.append("\t");
			sb.append("");
			sb.append("\t");
			// The history column is whatever toString of the stored object returns.
			if (cuentaVO.getFormaPagoHist() != null) {
				sb.append(cuentaVO.getFormaPagoHist().toString());
			}
			// CRLF closes the account line so that consecutive account buffers stack as separate
			// rows.
			sb.append("\r\n");
		} catch (Exception e) {
			// The exception is printed and swallowed, and the caller still receives the partial
			// buffer.
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Arma la linea de una consulta efectuada: nombre del otorgante y fecha
	 * de registro
	 * 
	 * @param consultaVO
	 *            Objeto VO con los datos de la consulta efectuada
	 * @return Cadena con los datos de la consulta
	 */

	private StringBuffer respuestaConsultaAut(ConsultaEfectuadaVO consultaVO) {

		// Builds one line: the grantor name, the registration date as ddMMMyy with Spanish month
		// replacements, and a "TIPO=" label that has no value after it.
		StringBuffer sb = new StringBuffer();

		String patron = "ddMMMyy";
		String fmt = "";
		SimpleDateFormat formato = new SimpleDateFormat(patron);

		try {
			if (consultaVO.getNombreOtorgante() != null) {
				sb.append(consultaVO.getNombreOtorgante());
			}
			sb.append("\t");
			if (consultaVO.getFechaRegistro() != null) {
				fmt = formato.format(consultaVO.getFechaRegistro());
				sb.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC"));
			}
			sb.append("\t");
			sb.append("TIPO=");
			sb.append("\r\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Escribe los datos de carga, datos de control y numero de control del
	 * archivo hecha una consulta, en el lenguaje 5.
	 * 
	 * @param encabezadoVO
	 *            Objeto VO con los datos informativos del encabezado de la
	 *            respuesta
	 * 
	 * @return Cadena que indica los diferentes datos del encabezado de la
	 *         respuesta
	 */
	public StringBuffer respuestaEncabezadoAut(EncabezadoVO encabezadoVO) {

		StringBuffer sb = new StringBuffer();

		// The header date uses the same pattern as the other dates but is not upper-cased or
		// month-translated, so it appears exactly as the default-locale formatter writes it.
		String patron = "ddMMMyy";
		String fmt = "";
		SimpleDateFormat formato = new SimpleDateFormat(patron);
		Date hoy = new Date();
		// Hour and minute are appended as plain ints with no zero padding, so 9:05 prints as
		// "9:5".
		Calendar calendario = Calendar.getInstance();
		try {
			// The leading CRLF starts the header on a new line, separating it from anything
			// written before it.
			sb.append(new StringBuilder(
					"\r\nREPORTE DE CREDITO - CURCULO DE CREDITO\tFECHA\t")
					.append(formato.format(hoy)).append("\t").toString());
			sb.append(new StringBuilder(
					"(ESTE REPORTE DE CREDITO NO TIENE VALOR PROBATORIO EN JUICIO)\tHORA\t")
					.append(calendario.get(Calendar.HOUR_OF_DAY)).append(":")
					.append(calendario.get(Calendar.MINUTE)).append("\t")
					.toString());
			sb.append(new StringBuilder("PARA\t")
					.append(encabezadoVO.getNumeroOtorgante()).append("\t")

					.toString());
			// The control number ends the header line. The grantor number and the folio are
			// appended through StringBuilder, so a null value prints as "null".
			sb.append(new StringBuilder("NUMERO DE CONTROL\t").append(
					encabezadoVO.getConFolio()).append("\r\n").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb;

	}

	/**
	 * Escribe los datos correspondientes a la informacion personal de la
	 * persona de la cual se hizo la consulta
	 * 
	 * @param solicitudVO
	 *            Objeto VO con los datos solicitados a Traer
	 * @return Cadena con el reporte de datos solicitados
	 */
	public StringBuffer respuestaPersonaDirAut(SolicitudVO solicitudVO) {

		// There is no try/catch here, so a null argument, a null birth date or a null
		// address-report date throws to the caller instead of returning a partial buffer.
		StringBuffer sb = new StringBuffer();

		String patron = "ddMMMyy";
		String fmt = "";
		SimpleDateFormat formato = new SimpleDateFormat(patron);

		// Null name parts are appended as the text "null", because StringBuilder.append writes
		// that for a null String.
		sb.append(new StringBuilder("APELLIDOS\t")
				.append(solicitudVO.getApellPaterno()).append("\t")
				.append(solicitudVO.getApellMaterno()).append("\r\n")
				.toString());
		sb.append(new StringBuilder("NOMBRES\t")
				.append(solicitudVO.getPrimerNombre()).append("\r\n")
				.toString());
		fmt = formato.format(solicitudVO.getFechaNac());
		sb.append(new StringBuilder("FdN\t")
				.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC")).append("\t")
				.append(solicitudVO.getRfc()).append("\tEN ARCHIVO\t")
				.toString());

		// When there is no registration date, the current date is printed in its place.
		if (solicitudVO.getFechaAlta() != null)
			fmt = formato.format(solicitudVO.getFechaAlta());
		else
			fmt = formato.format(new Date());

		sb.append(new StringBuilder(fmt.toUpperCase().replace("JAN", "ENE")
				.replace("APR", "ABR").replace("AUG", "AGO")
				.replace("DEC", "DIC")).append("\r\n").toString());
		// DIRECCIONES sits on its own line; the street then shares a line with the address-report
		// date, and colonia, municipality, and postal code with city and state follow.
		sb.append(new StringBuilder("DIRECCIONES\r\n")
				.append(solicitudVO.getDireccion()).append("\t").toString());
		fmt = formato.format(solicitudVO.getFechaReporteDomicilio());
		sb.append(new StringBuilder(fmt.toUpperCase().replace("JAN", "ENE")
				.replace("APR", "ABR").replace("AUG", "AGO")
				.replace("DEC", "DIC")).append("\r\n")
				.append(solicitudVO.getColonia()).append("\r\n")
				.append(solicitudVO.getDelegMunic()).append("\r\n")
				.append(solicitudVO.getCodigo()).append("\t")
				.append(solicitudVO.getCiudad()).append("\t")
				.append(solicitudVO.getEstado()).append("\r\n").toString());

		return sb;
	}

	/**
	 * Calcula los totales de los campos de sumatoria para el Resumen del
	 * archivo de acuerdo a los datos de las cuentas vistas en el archivo l5
	 * 
	 * @param cuentaVO
	 *            Datos de las cuentas reportadas
	 * @return Objeto VO con rubros solicitados para mostrar en el Resumen del
	 *         archivo
	 */
	public ResumenVO calculaResumen(CuentaVO[] cuentaVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO) {
		// Created before the try block, so the caller always gets a non-null object. If anything
		// inside throws, no setter has run yet and the object keeps its defaults.
		ResumenVO resumenVO = new ResumenVO();

		try {

			// Counters without a suffix collect accounts whose origin key is "0"; the matching
			// CC-suffixed counters collect every other origin. The two are only added together at
			// the end.
			int mop01 = 0, mop02 = 0, mop03 = 0, mop04 = 0;
			int mop05 = 0, mop06 = 0, mop07 = 0, contCtas = 0;
			int contCtasCierre = 0, nCuentasPFH = 0, nCuentasRA = 0;
			int nCuentasNA = 0;
			int nCuentasCHN = 0, nCuentasD = 0;
			int nCons6Meses = 0;

			int mop01CC = 0, mop02CC = 0, mop03CC = 0, mop04CC = 0;
			int mop05CC = 0, mop06CC = 0, mop07CC = 0, contCtasCC = 0;
			int contCtasCierreCC = 0, nCuentasPFHCC = 0, nCuentasRACC = 0;
			int nCuentasNACC = 0;
			int nCuentasCHNCC = 0, nCuentasDCC = 0;
			int nCons6MesesCC = 0;

			// Boxed Long accumulators: adding a null wrapper from a getter throws on unboxing,
			// which aborts the whole summary through the outer catch.
			Long et21RCrMax = 0l, et21RCrMaxCC = 0l, et22RLim = 0l, et22RLimCC = 0l;
			Long et23RSaldoA = 0l, et23RSaldoACC = 0l, et24RSaldoV = 0l, et24RSaldoVCC = 0l;
			Long et25RMontoP = 0l, et25RMontoPCC = 0l, et27FHCrMax = 0l, et27FHCrMaxCC = 0l;
			Long et28FH = 0l, et28FHCC = 0l, et29FH = 0l, et29FHCC = 0l;
			Long et30FH = 0l, et30FHCC = 0l;

			Calendar cal = Calendar.getInstance();
			Calendar calToday = Calendar.getInstance();
			// calToday is yesterday at the current time of day; an inquiry counts as recent only
			// if it is strictly before this moment.
			calToday.add(Calendar.DAY_OF_MONTH, -1);
			// cal marks six months ago and is the lower, exclusive bound of the six-month window.
			cal.add(Calendar.MONTH, -6);

			String patCon = "yyyy-MM-dd";
			SimpleDateFormat dateReporte = new SimpleDateFormat(patCon);
			Date fApReciente = null;
			Date fApAntigua = null;
			CuentaVO ctaResumen;

			// Comienza el comparador de cuentas
			if (cuentaVO != null && cuentaVO.length > 0) {
				for (int y = 0; y < cuentaVO.length; y++) {
					ctaResumen = cuentaVO[y];
					// The first account seeds both the oldest and the newest opening date; the
					// comparisons below then widen them. A null opening date throws at the
					// before() call.
					if (fApReciente == null) {
						fApReciente = ctaResumen.getFechaApertura();
					}
					if (fApAntigua == null) {
						fApAntigua = ctaResumen.getFechaApertura();
					}
					if (ctaResumen.getFechaApertura().before(fApAntigua)) {
						fApAntigua = ctaResumen.getFechaApertura();
					}
					if (ctaResumen.getFechaApertura().after(fApReciente)) {
						fApReciente = ctaResumen.getFechaApertura();
					}

					// A missing origin key is set to "1" on the caller's own object, so the
					// account lands in the CC branch and keeps that value afterwards.
					if (ctaResumen.getCveOrigen() == null) {
						ctaResumen.setCveOrigen("1");
					}

					// Only the exact string "0" selects this branch; any other key, including the
					// "1" default, goes to the CC branch.
					if (ctaResumen.getCveOrigen().equals("0"))
					{
						contCtas++;
						if (ctaResumen.getFormaPagos() != null) {
							String auxFP = ctaResumen.getFormaPagos();
							// The pattern also accepts signs and decimals, but parseInt accepts
							// only whole numbers. A value like "1.5" passes here and then throws,
							// leaving the summary at its defaults.
							if (auxFP
									.matches("((-|\\+)?[0-9]+(\\.[0-9]+)?)+")) {
								int valor = Integer.parseInt(auxFP);
								// 1 counts only in mop01, while 2 through 6 and anything above 6
								// also count in the NA and CHN totals. For example, 9 raises
								// mop07, NA and CHN by one each; 0 and negatives are counted
								// nowhere.
								if (valor == 1) {
									mop01++;
								} else if (valor == 2) {
									mop02++;
									nCuentasNA++;
									nCuentasCHN++;
								} else if (valor == 3) {
									mop03++;
									nCuentasNA++;
									nCuentasCHN++;
								} else if (valor == 4) {
									mop04++;
									nCuentasNA++;
									nCuentasCHN++;
								} else if (valor == 5) {
									mop05++;
									nCuentasNA++;
									nCuentasCHN++;
								} else if (valor == 6) {
									mop06++;
									nCuentasNA++;
									nCuentasCHN++;
								} else if (valor > 6) {
									mop07++;
									nCuentasNA++;
									nCuentasCHN++;
								}
							}
						}
						if (ctaResumen.getTipoCta() != null) {
							if (ctaResumen.getTipoCta().equals("F")
									|| ctaResumen.getTipoCta().equals("H")
									|| ctaResumen.getTipoCta().equals("M")
									|| ctaResumen.getTipoCta().equals("I")) {
								nCuentasPFH++;
								if (ctaResumen.getFechaCierreCta() == null) {
									et27FHCrMax = et27FHCrMax
											+ ctaResumen.getCreditoMaximo();
									et28FH = et28FH
											+ ctaResumen.getSaldoActual();
									et29FH = et29FH
											+ ctaResumen.getSaldoVencido();
									et30FH = et30FH
											+ ctaResumen.getMontoPagar();
								}
							} else {
								// Only type R is summed here, and each amount is null-checked
								// first. Any other type is counted only in the total account
								// count.
								if (ctaResumen.getTipoCta().equals("R")) {
									nCuentasRA++;
									if (ctaResumen.getFechaCierreCta() == null) {
										if (ctaResumen.getCreditoMaximo() != null)
											et21RCrMax = et21RCrMax
													+ ctaResumen
															.getCreditoMaximo();
										if (ctaResumen.getLimiteCredito() != null)
											et22RLim = et22RLim
													+ ctaResumen
															.getLimiteCredito();
										if (ctaResumen.getSaldoActual() != null)
											et23RSaldoA = et23RSaldoA
													+ ctaResumen
															.getSaldoActual();
										if (ctaResumen.getSaldoVencido() != null)
											et24RSaldoV = et24RSaldoV
													+ ctaResumen
															.getSaldoVencido();
										if (ctaResumen.getMontoPagar() != null)
											et25RMontoP = et25RMontoP
													+ ctaResumen.getMontoPagar();
									}
								}
							}
						}
						// Closed accounts are counted whatever their type or payment form.
						if (ctaResumen.getFechaCierreCta() != null) {
							contCtasCierre++;
						}
						if (ctaResumen.getCvePrevencion() != null) {
							// Only prevention keys AD and DR are counted.
							if (ctaResumen.getCvePrevencion().equals("AD")
									|| ctaResumen.getCvePrevencion().equals(
											"DR")) {
								nCuentasD++;
							}
						}
					} else
					{
						// Mirrors the origin-"0" branch step for step, writing into the CC
						// counters.
						contCtasCC++;
						if (ctaResumen.getFormaPagos() != null) {
							String auxFP = ctaResumen.getFormaPagos();
							if (auxFP
									.matches("((-|\\+)?[0-9]+(\\.[0-9]+)?)+")) {
								int valor = Integer.parseInt(auxFP);
								if (valor == 1) {
									mop01CC++;
								} else if (valor == 2) {
									mop02CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								} else if (valor == 3) {
									mop03CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								} else if (valor == 4) {
									mop04CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								} else if (valor == 5) {
									mop05CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								} else if (valor == 6) {
									mop06CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								} else if (valor > 6) {
									mop07CC++;
									nCuentasNACC++;
									nCuentasCHNCC++;
								}
							}
						}
						if (ctaResumen.getTipoCta() != null) {
							if (ctaResumen.getTipoCta().equals("F")
									|| ctaResumen.getTipoCta().equals("H")
									|| ctaResumen.getTipoCta().equals("M")
									|| ctaResumen.getTipoCta().equals("I")) {
								nCuentasPFHCC++;
								if (ctaResumen.getFechaCierreCta() == null) {
									et27FHCrMaxCC = et27FHCrMaxCC
											+ ctaResumen.getCreditoMaximo();
									et28FHCC = et28FHCC
											+ ctaResumen.getSaldoActual();
									et29FHCC = et29FHCC
											+ ctaResumen.getSaldoVencido();
									et30FHCC = et30FHCC
											+ ctaResumen.getMontoPagar();
								}
							} else {
								if (ctaResumen.getTipoCta().equals("R")) {
									nCuentasRACC++;
									if (ctaResumen.getFechaCierreCta() == null) {
										// Unlike the origin-"0" R branch, these additions have no
										// null checks, so a null amount throws here.
										et21RCrMaxCC = et21RCrMaxCC
												+ ctaResumen.getCreditoMaximo();
										et22RLimCC = et22RLimCC
												+ ctaResumen.getLimiteCredito();
										et23RSaldoACC = et23RSaldoACC
												+ ctaResumen.getSaldoActual();
										et24RSaldoVCC = et24RSaldoVCC
												+ ctaResumen.getSaldoVencido();
										et25RMontoPCC = et25RMontoPCC
												+ ctaResumen.getMontoPagar();
									}
								}
							}
						}
						if (ctaResumen.getFechaCierreCta() != null) {
							contCtasCierreCC++;
						}
						if (ctaResumen.getCvePrevencion() != null) {
							if (ctaResumen.getCvePrevencion().equals("AD")
									|| ctaResumen.getCvePrevencion().equals(
											"DR")) {
								nCuentasDCC++;
							}
						}
					}
				}
			}
			// Termina el comparador de cuentas

			// Comparador de Consultas efectuadas
			int contConsAll = 0;
			// Ends up as the latest registration date that is strictly before calToday; dates on
			// or after calToday never become the candidate.
			Date fConsultaMR = null;
			if (consultaEfectuadaVO != null && consultaEfectuadaVO.length > 0) {
				for (int x = 0; x < consultaEfectuadaVO.length; x++) {
					ConsultaEfectuadaVO ce = consultaEfectuadaVO[x];
					if (ce != null) {
						if (ce.getFechaRegistro() != null) {
							// Every inquiry with a date is counted here, whether or not it falls
							// inside any window.
							contConsAll++;
							if (fConsultaMR == null) {
								if (ce.getFechaRegistro().before(
										calToday.getTime())) {
									fConsultaMR = ce.getFechaRegistro();
								}
							}
							if (fConsultaMR != null) {
								if (ce.getFechaRegistro().after(fConsultaMR)) {
									if (ce.getFechaRegistro().before(
											calToday.getTime())) {
										fConsultaMR = ce.getFechaRegistro();
									}
								}
							}
							if (ce.getFechaRegistro().after(cal.getTime())) {
								if (ce.getFechaRegistro().before(
										calToday.getTime())) {
									nCons6Meses++;
								}
							}
						}
					}
				}
			}
			// Termina Comparador de Consultas efectuadas

			if (resumenVO != null) {
				long pasoL = 0;
				int pasoI = 0;
				// Every published total is the origin-"0" value plus its CC counterpart.
				resumenVO.setNCuentas(contCtasCC + contCtas);
				resumenVO.setNMOP7act(mop07 + mop07CC);
				resumenVO.setNMOP6act(mop06 + mop06CC);
				resumenVO.setNMOP5act(mop05 + mop05CC);
				resumenVO.setNMOP4act(mop04CC + mop04);
				resumenVO.setNMOP3act(mop03CC + mop03);
				resumenVO.setNMOP2act(mop02 + mop02CC);
				resumenVO.setNMOP1act(mop01 + mop01CC);

				resumenVO.setNCuentasPFH(nCuentasPFHCC + nCuentasPFH);
				resumenVO.setNCuentasRA(nCuentasRACC + nCuentasRA);
				resumenVO.setNCuentasC(contCtasCierreCC + contCtasCierre);
				resumenVO.setNCuentasNA(nCuentasNACC + nCuentasNA);
				resumenVO.setNCuentasCHN(nCuentasCHNCC + nCuentasCHN);
				resumenVO.setNCuentasD(nCuentasDCC + nCuentasD);
				resumenVO.setTCreditoMaximo(et21RCrMax + et21RCrMaxCC);
				resumenVO.setTLimiteCreditoCRyA(et22RLim + et22RLimCC);
				resumenVO.setTSaldosActualesCRyA(et23RSaldoA + et23RSaldoACC);
				resumenVO.setTSaldosVencidosCRyA(et24RSaldoV + et24RSaldoVCC);
				resumenVO.setTPagosCRyA(et25RMontoP + et25RMontoPCC);

				// Combined R-group credit limit of open accounts on both origins, used as the
				// divisor below.
				pasoL = et22RLimCC + et22RLim;

				if (pasoL > 0) {
					// Porcentaje del limite de credito usado
					Long pasob = (et23RSaldoA + et23RSaldoACC) * 100 / pasoL;
					// Narrowed to int before storing; the guard above keeps a zero limit out of
					// the division.
					int x = pasob.intValue();
					resumenVO.setPLimiteCreditoUsado(x);
				} else {
					// With no positive limit, the percentage is stored as zero instead of
					// dividing.
					resumenVO.setPLimiteCreditoUsado(0L);
				}
				resumenVO.setTCreditosMaximosCuentasPFyH(et27FHCrMax
						+ et27FHCrMaxCC);
				resumenVO.setTSaldosActualesCPFyH(et28FH + et28FHCC);
				resumenVO.setTSaldosVencidosCPFyH(et29FH + et29FHCC);
				resumenVO.setITotalPagosCPFyH(et30FH + et30FHCC);
				// Receives the same count as NMOP7act, the accounts whose payment form is above 6.
				resumenVO.setNMOP99(mop07 + mop07CC);

				resumenVO.setFechaApAntigua(fApAntigua);
				resumenVO.setFechaApReciente(fApReciente);

				// The stored request count is one less than the inquiries with a date, floored at
				// zero: 3 inquiries give 2, and 0 stays 0.
				if (contConsAll > 0) {
					contConsAll--;
				}

				resumenVO.setNtSolicitudes(contConsAll);
				resumenVO.setFechaRecienteSolRep(fConsultaMR);
			}

			// Termina seteo de valores

		} catch (Exception e) {
			// Printed and swallowed, so the caller gets the object as it stood when the exception
			// occurred.
			e.printStackTrace();
		}

		return resumenVO;
	}

	
/**
 * Writes the summary title line and one labeled line. Only INV= gets a date and only INV-6MESES=
 * gets a value; every other label is followed directly by a tab or by CRLF.
 */
public StringBuffer respuestaResumenAut(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();

		String patron = "ddMMMyy";
		String fmt = "";
		SimpleDateFormat formato = new SimpleDateFormat(patron);

		try {
			sb.append("RESUMEN DEL ARCHIVO" + "\r\n");
			sb.append("INV=");
			// A null entry date leaves INV= empty, but the tab after it is still written.
			if (resumenVO.getFechaIngreso() != null) {
				fmt = formato.format(resumenVO.getFechaIngreso());
				sb.append(fmt.toUpperCase().replace("JAN", "ENE")
						.replace("APR", "ABR").replace("AUG", "AGO")
						.replace("DEC", "DIC"));
			}
			sb.append("\t");
			sb.append("INV-6MESES=");
			// StringBuffer.append prints whatever the getter returns, including "null" if that
			// value is a null object.
			sb.append(resumenVO.getNSolicitudesU6M());
			sb.append("\t");
			sb.append("INV-COB=");
			sb.append("\t");
			sb.append("COBS=");
			sb.append("\t");
			sb.append("CUENTAS=");
			resumenVO.getNCuentas();
			sb.append("\t");
			sb.append("ATR-ACTUAL=");
			sb.append("\t");
			sb.append("ATR-HST=");
			sb.append("\t");
			sb.append("CERRADAS=");
			sb.append("\t");
			sb.append("N$");
			sb.append("\t");
			sb.append("MAX=");
			sb.append("\t");
			sb.append("LIMITE=");
			sb.append("\t");
			sb.append("ACT=");
			sb.append("\t");
			sb.append("VENCIDO=");
			sb.append("\t");
			sb.append("PAGOS=");
			sb.append("\r\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The buffer ends with CRLF unless an exception cut it short.
		return sb;
	}

}
