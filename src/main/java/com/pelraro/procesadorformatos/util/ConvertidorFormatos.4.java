/*
 * Builds one account record as a text segment that starts with TL and continues as a run of
 * fields, each a two-character tag, a length and a value, read from a CuentaVO. respuestaCuenta
 * appends the fields in a fixed tag order, skips absent or out-of-range values, and passes several
 * codes through the Mapeador lookups before writing them. When isINTL14 is set, respuestaCAN_INTL
 * appends tags 55 to 61 to the same buffer. The addCero overloads give those later tags two-digit
 * values. The fields bINTL12 and usuarioBuro are read on every build.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import java.util.Date;
import org.apache.log4j.Logger;

/**
 * Keeps the mapping helper and the two flags that respuestaCuenta reads, so every record built by
 * one instance uses the same settings.
 */
public class ConvertidorFormatos {

    /**
     * Proporciona funciones utiles para simplificar el codigo
     */
    private Mapeador mapper;

    /**
     * Mecanismo de generacion de mensajes de salida
     */
    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

    /**
     * When true, tag 45 is written even if isINTL14 is false; it starts false and no shown code
     * sets it.
     */
    private boolean bINTL12 = false;

    /**
     * Read in place of the busuarioBuro parameter by the checks for tags 05, 09, 25 and 31; when
     * true those fields are left out. It starts false and nothing shown assigns it.
     */
    private boolean usuarioBuro = false;

    /**
     * @func: Construye un registro tipo cuenta a partir de un objeto .
     * @param cuentaVO
     * @param tipoProd
     * @param busuarioBuro
     * @param cuentasReff
     * @param isINTL14
     * @return el segmento de cuenta, o un buffer vacio si ocurre un error
     */
    private StringBuffer respuestaCuenta(CuentaVO cuentaVO, String tipoProd, boolean busuarioBuro, String cuentasReff, boolean isINTL14) {
        // Every field goes into this one buffer in tag order, so moving a block changes where that
        // field sits in the output.
        StringBuffer sb = new StringBuffer();
        String aux = null;
        try {
            // The update date right after the header gets a length but no tag of its own, so it
            // must stay directly after TL.
            sb.append("TL");
            if (cuentaVO.getFechaActualizacion() != null) {
                aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();
                sb.append(colocaDos(aux.length()));
                sb.append(aux);
            }
            // This value is written only when the count is positive; zero or a negative count
            // leaves the field out.
            if (cuentaVO.getRegImpugnado() > 0) {
                sb.append("0004");
                sb.append(colocaCuatro(cuentaVO.getRegImpugnado()));
            }
            // A key of 1 to 10 characters is sent with its own length. A null, empty or longer key
            // gets the fixed blank placeholder instead, so tag 01 is always present.
            if ((cuentaVO.getClaveOtorgante() != null)) {
                if (cuentaVO.getClaveOtorgante().length() > 0 && cuentaVO.getClaveOtorgante().length() <= 10) {
                    sb.append("01").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
                    sb.append(cuentaVO.getClaveOtorgante());
                } else {
                    // se pone una clave dummy
                    sb.append("0110          ");
                }
            } else {
                // se pone una clave dummy
                sb.append("0110          ");
            }

            // Tag 02 normally carries the lender name. When cuentasReff contains the account
            // number anywhere as a substring, it carries name, dash and number instead. For
            // example, lender ABC and account 123 with 123 inside cuentasReff give a 7-character
            // value ABC-123. A null or empty cuentasReff gives the name alone.
            if (cuentasReff != null) {
                if (cuentasReff.length() > 0) {
                    if (cuentasReff.indexOf(cuentaVO.getNoCuenta()) >= 0) {
                        if (cuentaVO.getNoCuenta() != null) {
                            sb.append("02").append(colocaDos((cuentaVO.getNombreOtorgante() + "-" + cuentaVO.getNoCuenta()).length()));
                            sb.append(cuentaVO.getNombreOtorgante() + "-" + cuentaVO.getNoCuenta());
                        }
                    } else {
                        if (cuentaVO.getNombreOtorgante() != null) {
                            sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));

                            sb.append(cuentaVO.getNombreOtorgante());
                        }
                    }
                } else {
                    if (cuentaVO.getNombreOtorgante() != null) {
                        sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));

                        sb.append(cuentaVO.getNombreOtorgante());
                    }
                }
            } else {
                if (cuentaVO.getNombreOtorgante() != null) {
                    sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length()));

                    sb.append(cuentaVO.getNombreOtorgante());
                }
            }
//por default hay que enviar este dato 
            if (tipoProd.equals("9") || tipoProd.equals("26") || tipoProd.equals("29") || tipoProd.equals("24") || tipoProd.equals("27") || tipoProd.equals("28") || tipoProd.equals("76") || tipoProd.equals("78") || tipoProd.equals("82") || tipoProd.equals("83") || tipoProd.equals("86") || tipoProd.equals("87") || tipoProd.equals("91") || tipoProd.equals("92") || tipoProd.equals("93") || tipoProd.equals("94") || tipoProd.equals("95") || tipoProd.equals("96") || tipoProd.equals("97") || tipoProd.equals("98") || tipoProd.equals("99") || tipoProd.equals("100") || tipoProd.equals("101") || tipoProd.equals("102") || tipoProd.equals("103") || tipoProd.equals("104") || tipoProd.equals("105") || tipoProd.equals("106") || tipoProd.equals("107")) {
                sb.append("03011");
            } else if (cuentaVO.getNumTelOtorgante() != null) {
                sb.append("03").append(colocaDos(cuentaVO.getNumTelOtorgante().length()));
                sb.append(cuentaVO.getNumTelOtorgante());
            }
            // Tag 04, the account number, is sent whenever busuarioBuro is true. Otherwise it is
            // sent only when one of the == tests on tipoProd holds or isAddCuenta is true.
            if (busuarioBuro) {
                if (cuentaVO.getNoCuenta() != null) {
                    sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length()));

                    sb.append(cuentaVO.getNoCuenta());
                }
            } else if (tipoProd == "2" || tipoProd == "24" || tipoProd == "29" || tipoProd == "20" || cuentaVO.isAddCuenta()) {
                if (cuentaVO.getNoCuenta() != null) {
                    sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length()));
                    sb.append(cuentaVO.getNoCuenta());
                }
            }

            // The code goes through the TResp mapping. A null result drops tag 05, and a true
            // usuarioBuro field drops it too.
            if (cuentaVO.getCveTipoResp() != null) {
                aux = mapper.mapper("TResp", cuentaVO.getCveTipoResp().toString(), true);
                if (aux != null) {
                    if (!usuarioBuro) {
                        sb.append("05").append(colocaDos(aux.length()));
                        sb.append(aux);
                    }
                }
            }
            // The account type is sent only when the TCuen mapping returns a value, with the
            // length taken from that value.
            if (cuentaVO.getTipoCta() != null) {
                aux = mapper.mapper("TCuen", cuentaVO.getTipoCta().toString(), true);
                if (aux != null) {
                    sb.append("06").append(colocaDos(aux.length()));
                    sb.append(aux);
                }
            }
            
            // Tags 07 and 08 write a fixed length of 02 and append the mapped value without
            // checking it. The stated length matches only when the mapping returns two characters.
            if (cuentaVO.getCveContrato() != null) {
                sb.append("0702");
                sb.append(mapper.mapper("TCont", cuentaVO.getCveContrato().toString(), true));
            }
            
            if (cuentaVO.getClaveUnidadMonetaria() != null) {
		sb.append("0802");
                sb.append(mapper.mapper("Nac", cuentaVO.getClaveUnidadMonetaria(), true));
            }
            
            // Values outside 0 to 999999999 are dropped rather than cut, which keeps the length at
            // nine digits or fewer. For example, 15000 gives length 5 and value 15000.
            if (cuentaVO.getValorActivo() != null) {
                if (cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) {
                    if (!usuarioBuro) {
                        sb.append("09").append(colocaDos((new Long(cuentaVO.getValorActivo()).toString().length())));
                        sb.append(cuentaVO.getValorActivo());
                    }
                }
            }

	  // The number of payments is sent only from 0 to 9999, with its digit count as the length.
	  if (cuentaVO.getNumPagos() != null) {
                if (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) {
                        sb.append("10").append(colocaDos((new Long(cuentaVO.getNumPagos()).toString().length())));
                        sb.append(cuentaVO.getNumPagos());
                }
	 }
	   
            // A one-character FPago result is sent as is. A longer or empty result is replaced by
            // M with length 01, and a null result leaves tag 11 out.
            if (cuentaVO.getFrecPagos() != null) {
                aux = mapper.mapper("FPago", cuentaVO.getFrecPagos(), true);

                if (aux != null) {
                    if (aux.length() == 1) {
                        sb.append("11").append(colocaDos(aux.length()));
                        sb.append(aux);
                    }else{
                        sb.append("1101M");
                    }
                }
            }
            
            // This amount is compared directly without a null check; only 0 to 999999999 is sent.
            if (cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999) {
                sb.append("12").append(colocaDos(new Long(cuentaVO.getMontoPagar()).toString().length()));
                sb.append(cuentaVO.getMontoPagar());
            }
            // Tags 13 to 17 and 19 all take the text from formatoFecha and measure its length, so
            // the length follows whatever that method returns.
            if (cuentaVO.getFechaApertura() != null) {
                aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
                sb.append("13").append(colocaDos(aux.length()));
                sb.append(aux);
            }
            if (cuentaVO.getFechaUltimoPago() != null) {
                aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
                sb.append("14").append(colocaDos(aux.length()));
                sb.append(aux);
            }
            if (cuentaVO.getFechaUltimaCompra() != null) {
                aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
                sb.append("15").append(colocaDos(aux.length()));
                sb.append(aux);
            }
            if (cuentaVO.getFechaCierreCta() != null) {
                aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
                sb.append("16").append(colocaDos(aux.length()));
                sb.append(aux);
            }
            if (cuentaVO.getFechaRep() != null) {
                aux = formatoFecha(cuentaVO.getFechaRep()).toString();
                sb.append("17").append(colocaDos(aux.length()));
                sb.append(aux);
            }
            // The reporting mode is sent through its toString, with the length of that text.
            if (cuentaVO.getModoReportar() != null) {
                sb.append("18").append(colocaDos(cuentaVO.getModoReportar().toString().length()));
                sb.append(cuentaVO.getModoReportar().toString());
            }
            if (cuentaVO.getFechaUltCeros() != null) {
                aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
                sb.append("19").append(colocaDos(aux.length()));
                sb.append(aux);
            }
// aqui se envia si existe 
            if (cuentaVO.getGarantia() != null) {
                sb.append("20").append(colocaDos(cuentaVO.getGarantia().length()));
                sb.append(cuentaVO.getGarantia());
            }
            // Tags 21 to 24 follow the same rule as tag 12: a value from 0 to 999999999 is sent
            // with its digit count, and anything else is skipped.
            if (cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999) {
                sb.append("21").append(colocaDos(new Long(cuentaVO.getCreditoMaximo()).toString().length()));
                sb.append(cuentaVO.getCreditoMaximo());
            }
            
            if (cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999) {
                sb.append("22").append(colocaDos(new Long(cuentaVO.getSaldoActual()).toString().length()));
                sb.append(cuentaVO.getSaldoActual());
            }
            if (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999) {
                sb.append("23").append(colocaDos(new Long(cuentaVO.getLimiteCredito()).toString().length()));
                sb.append(cuentaVO.getLimiteCredito());
            }
            if (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999) {
                sb.append("24").append(colocaDos((new Long(cuentaVO.getSaldoVencido()).toString().length())));
                sb.append(cuentaVO.getSaldoVencido());
            }
            // Tag 25 checks the range 0 to 9999 and is also suppressed when the usuarioBuro field
            // is true.
            if (cuentaVO.getNumPagosVencidos() != null) {
                if (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) {
                    if (!usuarioBuro) {
                        sb.append("25").append(colocaDos(new Long(cuentaVO.getNumPagosVencidos()).toString().length()));
                        sb.append(cuentaVO.getNumPagosVencidos());
                    }
                }
            }
            // Tag 26 always states a length of 02. A one-character value gets a leading zero, so 1
            // becomes 01, and longer values are appended unchanged.
            if (cuentaVO.getFormaPagos() != null) {
                if (cuentaVO.getFormaPagos().length() == 1) {
                    aux = "0" + cuentaVO.getFormaPagos();
                } else {
                    aux = cuentaVO.getFormaPagos();
                }
                sb.append("2602").append(aux);
            }
            // The history loses its first character and is then cut to at most 24 characters. For
            // example, a 30-character history becomes 29 characters and then its first 24 are
            // sent. An empty or one-character history is skipped.
            if (cuentaVO.getFormaPagoHist() != null) {
                aux = "";
                aux = cuentaVO.getFormaPagoHist().toString();
                if (aux.length() > 1) {
                    aux = aux.substring(1, aux.length());
                    if (aux.length() <= 24) {

                        sb.append("27").append(colocaDos(aux.length()));
                        sb.append(aux);
                    } else {
                        aux = aux.substring(0, 24);
                        sb.append("27").append(colocaDos(aux.length()));
                        sb.append(aux);
                    }
                }
            }
            // When busuarioBuro is false, tag 28 repeats the reporting date already sent as tag
            // 17, and tag 29 carries the fixed value below.
            if (!busuarioBuro) {
                if (cuentaVO.getFechaRep() != null) {
                    aux = formatoFecha(cuentaVO.getFechaRep()).toString();
                    sb.append("28").append(colocaDos(aux.length()));
                    sb.append(aux);
                }
                
                aux = "01011901";
                if ((aux != null)) {
                    sb.append("29").append(colocaDos(aux.length()));

                    sb.append(aux);
                }
            }
            // Tag 30 is sent only for a non-blank key whose CObs mapping is not 01 and is not
            // empty, one space or two spaces. The mapping is called again for each test and once
            // more for the output, with a fixed length of 02.
            if (cuentaVO.getCveobservacion() != null) {
                logger.debug("--- convertidor mapeo cveObs 1: ");
                if (!cuentaVO.getCveobservacion().trim().equals("") && !mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(), true).equals("01") && !mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(), true).equals("") && !mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(), true).equals(" ") && !mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(), true).equals("  ")) {
                    logger.debug("--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() " + cuentaVO.getCveobservacion());
                    logger.debug("--- cveObs 3: " + mapper.mapper("CObs", cuentaVO.getCveobservacion(), true));

                    sb.append("3002");
                    sb.append(mapper.mapper("CObs", cuentaVO.getCveobservacion().toString(), true));
                }
            }
            // The total is sent only from 0 to 999, as a fixed three-character field through
            // colocaTres, and is suppressed when usuarioBuro is true.
            if (cuentaVO.getTotalPagoRep() != null) {
                if (cuentaVO.getTotalPagoRep() >= 0 && cuentaVO.getTotalPagoRep() <= 999) {
                    if (!usuarioBuro) {
                        sb.append("3103");
                        sb.append(colocaTres(cuentaVO.getTotalPagoRep().longValue()));
                    }
                }
            }
            // Tags 32 to 35 are each sent only from 1 to 99, so zero leaves the tag out and the
            // length is 1 or 2.
            if (cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99) {
                sb.append("32").append(colocaDos(new Integer(cuentaVO.getTotalPagosCalificados2()).toString().length()));

                sb.append(cuentaVO.getTotalPagosCalificados2());
            }
            if (cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99) {
                sb.append("33").append(colocaDos(new Integer(cuentaVO.getTotalPagosCalificados3()).toString().length()));
                sb.append(cuentaVO.getTotalPagosCalificados3());
            }
            if (cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99) {
                sb.append("34").append(colocaDos(new Integer(cuentaVO.getTotalPagosCalificados4()).toString().length()));
                sb.append(cuentaVO.getTotalPagosCalificados4());
            }
            if (cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99) {
                sb.append("35").append(colocaDos(new Integer(cuentaVO.getTotalPagosCalificados5()).toString().length()));
                sb.append(cuentaVO.getTotalPagosCalificados5());
            }
            // Unlike the other amounts, zero is excluded here: only 1 to 999999999 is sent.
            if (cuentaVO.getSaldoVencPeorAtraso() != null) {
                if (cuentaVO.getSaldoVencPeorAtraso() > 0 && cuentaVO.getSaldoVencPeorAtraso() <= 999999999) {
                    sb.append("36").append(colocaDos(new Long(cuentaVO.getSaldoVencPeorAtraso()).toString().length()));
                    sb.append(cuentaVO.getSaldoVencPeorAtraso());
                }
            }
            // Tags 37 and 42 write a fixed length of 08 instead of measuring the formatted date,
            // unlike the other date tags.
            if (cuentaVO.getFechaPeorAtraso() != null) {
                aux = formatoFecha(cuentaVO.getFechaPeorAtraso()).toString();
                sb.append("3708");
                sb.append(aux);
            }
            // Tag 38 is sent only when the worst delay is above 1, with a fixed length of 02.
            if (cuentaVO.getPeorAtraso() > 1) {
                sb.append("3802");
                sb.append(colocaDos(cuentaVO.getPeorAtraso()));
            }

            if (cuentaVO.getFechaInicioFin() != null) {
                aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
                sb.append("4208");
                sb.append(aux);
            }
            // Tag 45 is appended with a zero length and no value when either flag is set.
            if (bINTL12 || isINTL14) {
                sb.append("4500");
            }
            // The CAN block comes after tag 45 because it appends to the end of the same buffer.
            if (isINTL14) {
                sb = respuestaCAN_INTL(sb, cuentaVO);
            }

            return sb;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(new Date().toString() + "ConvertidorFormatos::respuestaCuenta::e::" + e.toString());
            return new StringBuffer();
        }
    }

    /**
     * Agrega al segmento de cuenta los campos del identificador de credito y
     * del CAN (etiquetas 55 a 61).
     */
	private StringBuffer respuestaCAN_INTL(StringBuffer sb, CuentaVO cuentaVO) {
        // The credit identifier is converted with String.valueOf so its length is the length of
        // that text.
        if (cuentaVO.getIdentificadorCredito() != null) {
            sb.append("55").append(colocaDos(String.valueOf(cuentaVO.getIdentificadorCredito()).length()));
            sb.append(cuentaVO.getIdentificadorCredito());
        }
        // Tags 56 to 61 are written only when a CAN object is present. Tag 56 packs four parts
        // into one value.
        if (cuentaVO.getCan() != null) {
            String identificadorCan = addCero(cuentaVO.getCan().getIndEstatusCan());
            String prelacionOrigen = addCero(cuentaVO.getCan().getNumOrdenPreOrigenCan());
            String prelacionActual = addCero(cuentaVO.getCan().getNumOrdenPreActualCan());
            String valorReservado = "00";
            // The length of tag 56 is the sum of the padded parts, written through addCero. For
            // example, status 1, origin 3 and current 12 give 01, 03, 12 and 00, so the length is
            // 8, written 08. A null part adds nothing to either the value or the length.
            String longitud = addCero(identificadorCan.length() + prelacionOrigen.length() + prelacionActual.length() + valorReservado.length());
            sb.append("56").append(longitud);
            sb.append(identificadorCan).append(prelacionOrigen).append(prelacionActual).append(valorReservado);
            if (cuentaVO.getCan().getFecAperturaCan() != null) {
                String fechaApertura = formatoFecha(cuentaVO.getCan().getFecAperturaCan()).toString();
                sb.append("57").append(colocaDos(fechaApertura.length()));
                sb.append(fechaApertura);
            }
            if (cuentaVO.getCan().getFecCancelaCan() != null) {
                String fechaCancelacion = formatoFecha(cuentaVO.getCan().getFecCancelaCan()).toString();
                sb.append("58").append(colocaDos(fechaCancelacion.length()));
                sb.append(fechaCancelacion);
            }
            // The monthly history is converted with String.valueOf, and its text length becomes
            // the field length.
            if (cuentaVO.getCan().getHistoricoCanMen() != null) {
                sb.append("59").append(colocaDos(String.valueOf(cuentaVO.getCan().getHistoricoCanMen()).length()));
                sb.append(cuentaVO.getCan().getHistoricoCanMen());
            }
            // Tags 60 and 61 use the same date formatting and measured length as tags 57 and 58.
            if (cuentaVO.getCan().getDcredfactCan() != null) {
                String fechaRciente = formatoFecha(cuentaVO.getCan().getDcredfactCan()).toString();
                sb.append("60").append(colocaDos(fechaRciente.length()));
                sb.append(fechaRciente);
            }
            if (cuentaVO.getCan().getFechaRecienteHistoricoCan() != null) {
                String fechaAntigua = formatoFecha(cuentaVO.getCan().getFechaRecienteHistoricoCan()).toString();
                sb.append("61").append(colocaDos(fechaAntigua.length()));
                sb.append(fechaAntigua);
            }
        }
        return sb;
    }

    /**
     * Only values up to 9 get a leading zero, so 7 becomes 07 and 10 or more is returned as is. A
     * negative value such as -3 also gets the zero, giving 0-3.
     */
    private String addCero(int val) {
        String cadena = val <= 9 ? "0" + val : String.valueOf(val);
        return cadena;
    }

    /**
     * A null yields an empty string instead of failing, so a missing CAN part adds no characters
     * to tag 56.
     */
    private String addCero(Integer val) {
        String cadena = "";
        if (val != null) {
            cadena = val <= 9 ? "0" + val : String.valueOf(val);
        }
        return cadena;
    }

    /**
     * Works like the Integer version for Long values: a null yields an empty string and values up
     * to 9 get a leading zero.
     */
    private String addCero(Long val) {
        String cadena = "";
        if (val != null) {
            cadena = val <= 9 ? "0" + val : String.valueOf(val);
        }
        return cadena;
    }
}
