package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {

	private Mapeador mapper;
	
	private static Logger logger = 
        Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	private int tipoProd = 0;

	/**
	 * Escapes the five XML special characters so free text cannot break the markup, for example
	 * "A&B" becomes "A&amp;B". A null argument would become the text "null", which is why callers
	 * check for null first.
	 */
	private static String escapaXml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuffer out = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Builds one Cuenta element in a fixed tag order. Every tag is always written, left empty when
	 * the value is null or outside its range.
	 */
	private StringBuffer xmlCuenta(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			sb.append("<Cuenta>");
			sb.append("<FechaActualizacion>");
			if (cuentaVO.getFechaActualizacion() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
				sb.append(aux);
			}
			sb.append("</FechaActualizacion>");
			sb.append("<RegistroImpugnado>");
			// Only a positive value is written, so 0 leaves the tag empty.
			if (cuentaVO.getRegImpugnado() > 0) {
				sb.append(cuentaVO.getRegImpugnado());
			}
			sb.append("</RegistroImpugnado>");
			sb.append("<ClaveOtorgante>");
			// The lender key and account number are filled in only for product type 2. Other
			// products get empty tags.
			if ( tipoProd == Integer.parseInt("2")) {
				if (cuentaVO.getClaveOtorgante() != null) {
					sb.append(cuentaVO.getClaveOtorgante());
				}
			}
			sb.append("</ClaveOtorgante>");
			sb.append("<NombreOtorgante>");
			if (cuentaVO.getNombreOtorgante() != null) {
				sb.append(escapaXml(cuentaVO.getNombreOtorgante()));
			}
			sb.append("</NombreOtorgante>");
			sb.append("<CuentaActual>");
			if(tipoProd == Integer.parseInt("2") ) {
				if (cuentaVO.getNoCuenta() != null) {
					sb.append(cuentaVO.getNoCuenta());
				}
			}
			sb.append("</CuentaActual>");
			sb.append("<TipoResponsabilidad>");
			if (cuentaVO.getCveTipoResp() != null) {
				sb.append(cuentaVO.getCveTipoResp().toString());
			}
			sb.append("</TipoResponsabilidad>");
			sb.append("<TipoCuenta>");
			if (cuentaVO.getTipoCta() != null) {
				sb.append(cuentaVO.getTipoCta().toString());
			}
			sb.append("</TipoCuenta>");
			sb.append("<TipoCredito>");
			if (cuentaVO.getCveContrato() != null) {
				sb.append(cuentaVO.getCveContrato().toString());
			}
			sb.append("</TipoCredito>");
			sb.append("<ClaveUnidadMonetaria>");
			if (cuentaVO.getClaveUnidadMonetaria() != null) {
				sb.append(cuentaVO.getClaveUnidadMonetaria());
			}
			sb.append("</ClaveUnidadMonetaria>");
			sb.append("<ValorActivoValuacion>");
		    // Amounts are limited to nine digits (0 to 999999999) and counts to four (0 to 9999).
		    if(cuentaVO.getValorActivo() != null
            && (cuentaVO.getValorActivo() >= 0 && 
                    cuentaVO.getValorActivo() <= 999999999)){
				sb.append(cuentaVO.getValorActivo());
			}
			sb.append("</ValorActivoValuacion>");
			sb.append("<NumeroPagos>");
			if (cuentaVO.getNumPagos() != null 
					&& (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) ) {
				sb.append(cuentaVO.getNumPagos());
			}
			sb.append("</NumeroPagos>");
			sb.append("<FrecuenciaPagos>");
			if (cuentaVO.getFrecPagos() != null ) {
				sb.append(cuentaVO.getFrecPagos().toString());
			}
			sb.append("</FrecuenciaPagos>");
			sb.append("<MontoPagar>");
			// MontoPagar, CreditoMaximo and SaldoVencidoPeorAtraso also require a value above
			// zero, so a zero amount leaves those tags empty.
			if ((cuentaVO.getMontoPagar() != null && cuentaVO.getMontoPagar() > 0)
					&& (cuentaVO.getMontoPagar() >= 0 && 
					cuentaVO.getMontoPagar() <= 999999999)) {
				sb.append(cuentaVO.getMontoPagar());
			}
			sb.append("</MontoPagar>");
			sb.append("<FechaAperturaCuenta>");
			if (cuentaVO.getFechaApertura() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaApertura());
				sb.append(aux);
			}
			sb.append("</FechaAperturaCuenta>");
			sb.append("<FechaUltimoPago>");
			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				System.err.println(aux.length() + " , " + aux);
				sb.append(aux);
			}
			sb.append("</FechaUltimoPago>");
			sb.append("<FechaUltimaCompra>");
			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				sb.append(aux);
			}
			sb.append("</FechaUltimaCompra>");
			sb.append("<FechaCierreCuenta>");
			if (cuentaVO.getFechaCierreCta() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				sb.append(aux);
			}
			sb.append("</FechaCierreCuenta>");
			sb.append("<FechaReporte>");
			if (cuentaVO.getFechaRep() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRep());
				sb.append(aux);
			}
			sb.append("</FechaReporte>");
			sb.append("<UltimaFechaSaldoCero>");
			if (cuentaVO.getFechaUltCeros() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
				sb.append(aux);
			}
			sb.append("</UltimaFechaSaldoCero>");
			sb.append("<Garantia>");
			if (cuentaVO.getGarantia() != null) {
				sb.append(escapaXml(cuentaVO.getGarantia()));
			}
			sb.append("</Garantia>");
			sb.append("<CreditoMaximo>");
			if (cuentaVO.getCreditoMaximo() != null && cuentaVO.getCreditoMaximo() > 0
					&& cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append(cuentaVO.getCreditoMaximo());
			}
			sb.append("</CreditoMaximo>");
			sb.append("<SaldoActual>");
			if (cuentaVO.getSaldoActual() != null 
					&& (cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999)) {
				sb.append(cuentaVO.getSaldoActual());
			}
			sb.append("</SaldoActual>");
			sb.append("<LimiteCredito>");
			if (cuentaVO.getLimiteCredito() != null 
					&& (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999)) {
				sb.append(cuentaVO.getLimiteCredito());
			}
			sb.append("</LimiteCredito>");
			sb.append("<SaldoVencido>");
			if (cuentaVO.getSaldoVencido() != null 
					&& (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999)) {
				sb.append(cuentaVO.getSaldoVencido());
			}
			sb.append("</SaldoVencido>");
			sb.append("<NumeroPagosVencidos>");
			if (cuentaVO.getNumPagosVencidos() != null 
					&& (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999)) {
				sb.append(cuentaVO.getNumPagosVencidos());
			}
			sb.append("</NumeroPagosVencidos>");
			sb.append("<PagoActual>");
			if (cuentaVO.getFormaPagos() != null) {
				// For product type 9 the payment code goes through the "FrmPago" mapping. Other
				// products get the raw value.
				if (tipoProd == 9) {
					sb.append(mapper.mapper("FrmPago",
							cuentaVO.getFormaPagos(), false));
				} else {
					sb.append(cuentaVO.getFormaPagos());
				}
			}
			sb.append("</PagoActual>");
			sb.append("<HistoricoPagos>");
			if (cuentaVO.getFormaPagoHist() != null) {
				// For product type 9 each history character is mapped one by one.
				if (tipoProd == 9) {
					sb.append(formateaHistoricoPago(cuentaVO.getFormaPagoHist()));
				} else {
					sb.append(cuentaVO.getFormaPagos());
					sb.append(cuentaVO.getFormaPagoHist());
				}
			}
			sb.append("</HistoricoPagos>");
			sb.append("<FechaRecienteHistoricoPagos>");
			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
				sb.append(aux);
			}
			sb.append("</FechaRecienteHistoricoPagos>");
			sb.append("<FechaAntiguaHistoricoPagos>");
			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
				sb.append(aux);
			}
			sb.append("</FechaAntiguaHistoricoPagos>");
			sb.append("<ClavePrevencion>");
			if (cuentaVO.getCveobservacion() != null) {
				sb.append(cuentaVO.getCveobservacion().toString());
			}
			sb.append("</ClavePrevencion>");
			sb.append("<TotalPagosReportados>");
			// Only 1 to 999 reported payments are written.
			if (cuentaVO.getTotalPagoRep() != null 
					&& (cuentaVO.getTotalPagoRep() > 0 &&
							cuentaVO.getTotalPagoRep() <= 999)) {
				sb.append(cuentaVO.getTotalPagoRep());
			}
			sb.append("</TotalPagosReportados>");
			// el peor atraso se coloca con 2 digitos
			sb.append("<PeorAtraso>");
			// Values of 1 or less leave the tag empty.
			if (cuentaVO.getPeorAtraso() > 1) {
				sb.append(colocaDos(cuentaVO.getPeorAtraso()));
			}
			sb.append("</PeorAtraso>");

			sb.append("<FechaPeorAtraso>");
			if (cuentaVO.getFechaPeorAtraso() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
				sb.append(aux);
			}
			sb.append("</FechaPeorAtraso>");

			sb.append("<SaldoVencidoPeorAtraso>");
			if (cuentaVO.getSaldoVencPeorAtraso() != null &&
					cuentaVO.getSaldoVencPeorAtraso() > 0 &&
					cuentaVO.getSaldoVencPeorAtraso() <= 999999999) {	
				sb.append(cuentaVO.getSaldoVencPeorAtraso());
			}
			sb.append("</SaldoVencidoPeorAtraso>");

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlCuenta::e::" + e.toString());
			// Any failure drops the whole account and returns an empty buffer, so the output never
			// carries a half-written Cuenta.
			return new StringBuffer();
		}
		// The closing tag is added outside the try, so it is only reached when every field was
		// written.
		sb.append("</Cuenta>");
		return sb;
	}

	/**
	 * @param histPago
	 *            sin formatear
	 * @return histPago formateado
	 */
	public String formateaHistoricoPago(String histPago) {
		// Trims the history and maps it one character at a time through the "HistPago" table. For
		// example, "12" becomes mapper("HistPago","1") followed by mapper("HistPago","2").
		String lsHist = "";
		String aux = "";
		String aux2 = "";
		try {
			histPago = histPago.trim();
			for (int i = 0; i < histPago.length(); i++) {
				aux = "";
				aux = histPago.substring(i, i + 1);
				aux2 = mapper.mapper("HistPago", aux, false);
				lsHist += aux2;
			}
			return lsHist;
		} catch (Exception e) {
			// On failure, whatever was mapped before the failing character is returned. A null
			// histPago fails at trim and yields "".
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::formateaHistoricoPago::e::" + e.toString());
		}
		return lsHist;
	}

	private StringBuffer xmlCEfectuada(EncabezadoVO encabezadoVO,
			ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {

			if (consultaEfectuadaVO.getFechaRegistro() != null) {

				sb.append("<ConsultaEfectuada>");
				sb.append("<FechaConsulta>");
				sb.append(Util.sConvierteFecha(consultaEfectuadaVO
						.getFechaRegistro()));
				sb.append("</FechaConsulta>");
				sb.append("<ClaveOtorgante>");

				// la clave del otorgante no se muestra, solo se enmascara
				if (consultaEfectuadaVO.getClaveOtorgante() != null) {
					sb.append("0000000000");
				}

				sb.append("</ClaveOtorgante>");
				sb.append("<NombreOtorgante>");
				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				}
				sb.append("</NombreOtorgante>");

				// Unlike the other fields, the address and phone tags are left out entirely when
				// null rather than written empty.
				if (consultaEfectuadaVO.getDireccionOtorgante() != null) {
					sb.append("<DireccionOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getDireccionOtorgante()));
					sb.append("</DireccionOtorgante>");
				}

				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("<TelefonoOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getNumTelOtorgante()));
					sb.append("</TelefonoOtorgante>");
				}

				sb.append("<TipoCredito>");
				if (consultaEfectuadaVO.getCveContrato() != null) {
					sb.append(consultaEfectuadaVO.getCveContrato().toString());
				}
				sb.append("</TipoCredito>");
				sb.append("<ClaveUnidadMonetaria>");
				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append(consultaEfectuadaVO.getClaveUnidadMonetaria());
				}
				sb.append("</ClaveUnidadMonetaria>");
				sb.append("<ImporteCredito>");
				// The amount is copied as text only when it is 3 to 9 characters long, for example
				// "150000". Anything shorter or longer leaves the tag empty.
				if ((consultaEfectuadaVO.getImporteContrato() != null && 
						consultaEfectuadaVO.getImporteContrato().length() >= 3 
						&& consultaEfectuadaVO.getImporteContrato().length() >= 3)
						&& consultaEfectuadaVO.getImporteContrato().length() <= 9) {
					sb.append(consultaEfectuadaVO.getImporteContrato());
				}
				sb.append("</ImporteCredito>");
				sb.append("<TipoResponsabilidad>");
				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}
				sb.append("</TipoResponsabilidad>");
				sb.append("</ConsultaEfectuada>");
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlCEfectuada::e::" + e.toString());
			// The exception is rethrown after logging, so the caller decides what to do with the
			// query.
			throw e;
		}
		return sb;
	}

	/**
	 * A failure returns an empty buffer instead of an element without its closing tag.
	 */
	private StringBuffer xmlDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		sb.append("<DeclaracionesConsumidor>");
		try {
			if (resumenVO.getDeclaracion() != null) {
				sb.append(escapaXml(resumenVO.getDeclaracion()));
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlDeclaracionesConsumidor::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</DeclaracionesConsumidor>");
		return sb;
	}

	/**
	 * Unlike xmlCuenta, failures here are logged and rethrown to the caller.
	 */
	private StringBuffer xmlScore(ResumenVO resumenVO, int iTipoProd) throws Exception {
		StringBuffer sb = new StringBuffer();

		try {
			System.out.println("Entra a el xmlScore::::::::::::::");
			sb.append("<Score>");
			if (resumenVO.getNombreScore() != null) {
				sb.append("<NombreScore>");
				sb.append(escapaXml(resumenVO.getNombreScore()));
				sb.append("</NombreScore>");
			}
			// The product code is written only when it is not 0.
			if (iTipoProd != 0) {
				sb.append("<Codigo>");
				sb.append(iTipoProd);
				sb.append("</Codigo>");
			}
			if (resumenVO.getValorScore() != null) {
				sb.append("<Valor>");
				sb.append(resumenVO.getValorScore());
				sb.append("</Valor>");
			}
			if (resumenVO.getCodigoRazon1() != null) {
				sb.append("<Razon1>");
				sb.append(resumenVO.getCodigoRazon1());
				sb.append("</Razon1>");
			}
			if (resumenVO.getCodigoRazon2() != null) {
				sb.append("<Razon2>");
				sb.append(resumenVO.getCodigoRazon2());
				sb.append("</Razon2>");
			}
			if (resumenVO.getCodigoRazon3() != null) {
				sb.append("<Razon3>");
				sb.append(resumenVO.getCodigoRazon3());
				sb.append("</Razon3>");
			}
			if (resumenVO.getCodigoError() != null) {
				sb.append("<Error>");
				// en caso de codigo 03 se envia el mensaje "Score No Disponible"
				if (resumenVO.getCodigoError().trim().equals("03")) {
					sb.append("Score No Disponible");
				} else {
					sb.append(resumenVO.getCodigoError());
				}
				sb.append("</Error>");
			}
			// Indicators are written only for a usable score: a value other than "-001", no error
			// code, and a first indicator description present. If getDescIndicador() returns null,
			// the length check throws, and the catch below rethrows it.
			if (resumenVO.getValorScore() != null
					&& !resumenVO.getValorScore().trim().equals("-001")
					&& resumenVO.getCodigoError() == null
					&& resumenVO.getDescIndicador().length != 0
					&& resumenVO.getDescIndicador(0) != null) {
				sb.append("<Indicadores>");
				sb.append(xmlScoreIndicadores(resumenVO));
				sb.append("</Indicadores>");
			}
			
			sb.append("</Score>");
		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlScore::e::" + e.toString());

			throw e;
		}
		return sb;
	}

	private StringBuffer xmlScoreIndicadores(ResumenVO resumenVO)
			throws Exception {

		StringBuffer sb = new StringBuffer();
		try {
			for (int i = 0; i < resumenVO.getDescIndicador().length; i++) {
				// One Indicador is written per description slot, even when both its description
				// and value are null.
				sb.append("<Indicador>");
				if (resumenVO.getDescIndicador(i) != null) {
					sb.append("<Descripcion>");
					sb.append(escapaXml(resumenVO.getDescIndicador(i)));
					sb.append("</Descripcion>");
				}
				if (resumenVO.getValorIndicador(i) != null) {
					sb.append("<Valor>");
					sb.append(resumenVO.getValorIndicador(i));
					sb.append("</Valor>");
				}
				sb.append("</Indicador>");
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlScoreIndicadores::e::" + e.toString());

			throw e;
		}
		return sb;
	}

}
